// Stand-in for Fresco's AbstractDraweeControllerBuilder: a controller for one URI and its listener.
package com.facebook.drawee.controller;

import android.net.Uri;

public class AbstractDraweeControllerBuilder {
    private Uri uri;
    private com.facebook.drawee.d.e_2 listener;

    public AbstractDraweeControllerBuilder setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public AbstractDraweeControllerBuilder setControllerListener(com.facebook.drawee.d.e_2 listener) {
        this.listener = listener;
        return this;
    }

    public AbstractDraweeController build() {
        return new AbstractDraweeController(uri, listener);
    }
}
