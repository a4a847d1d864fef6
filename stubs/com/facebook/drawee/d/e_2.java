// Stand-in for Fresco's BaseControllerListener (d = onSubmit, b = onFinalImageSet): no-ops.
package com.facebook.drawee.d;

import android.graphics.drawable.Animatable;

public class e_2 {
    public void d(String id, Object callerContext) {
    }

    public void b(String id, Object imageInfo, Animatable animatable) {
    }
}
