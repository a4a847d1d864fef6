// Stand-in for Fresco's AbstractDraweeController: what a view loads, and whom it tells.
package com.facebook.drawee.controller;

import android.net.Uri;

public class AbstractDraweeController {
    public final Uri uri;
    public final com.facebook.drawee.d.e_2 listener;

    AbstractDraweeController(Uri uri, com.facebook.drawee.d.e_2 listener) {
        this.uri = uri;
        this.listener = listener;
    }
}
