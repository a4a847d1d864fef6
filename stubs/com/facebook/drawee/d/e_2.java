// Stand-in for Fresco BaseControllerListener (obfuscated com.facebook.drawee.d.e_2): d = onSubmit, b = onFinalImageSet; both do nothing here.
package com.facebook.drawee.d;

import android.graphics.drawable.Animatable;

public class e_2 {
    public void d(String id, Object callerContext) {
    }

    public void b(String id, Object imageInfo, Animatable animatable) {
    }
}
