// Stand-in for Fresco's AbstractDraweeController: what a view loads, and whom it tells.
package com.facebook.drawee.controller;

import android.net.Uri;

public class AbstractDraweeController {
    public final Uri uri;
    public final BaseControllerListener listener;

    AbstractDraweeController(Uri uri, BaseControllerListener listener) {
        this.uri = uri;
        this.listener = listener;
    }
}
