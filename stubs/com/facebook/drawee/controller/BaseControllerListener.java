// Stand-in for Fresco's BaseControllerListener: no-ops.
package com.facebook.drawee.controller;

import android.graphics.drawable.Animatable;

public class BaseControllerListener<INFO> {
    public void onSubmit(String id, Object callerContext) {
    }

    public void onFinalImageSet(String id, INFO imageInfo, Animatable animatable) {
    }
}
