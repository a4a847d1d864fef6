// Stand-in for androidx Animatable2Compat.AnimationCallback (obfuscated): a = onAnimationEnd.
package d.h0.a.a;

import android.graphics.drawable.*;

public abstract class b extends Animatable2.AnimationCallback {
    public void a(Drawable drawable) {
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        a(drawable);
    }
}
