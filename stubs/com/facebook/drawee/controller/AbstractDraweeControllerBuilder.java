// Stand-in for Fresco's AbstractDraweeControllerBuilder: a controller for one URI and its listener.
package com.facebook.drawee.controller;

import android.net.Uri;

public class AbstractDraweeControllerBuilder {
    private Uri uri;
    private BaseControllerListener listener;

    public AbstractDraweeControllerBuilder setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public AbstractDraweeControllerBuilder setControllerListener(BaseControllerListener listener) {
        this.listener = listener;
        return this;
    }

    public AbstractDraweeController build() {
        return new AbstractDraweeController(uri, listener);
    }
}
