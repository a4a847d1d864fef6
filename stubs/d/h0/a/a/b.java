// Stand-in for androidx Animatable2Compat.AnimationCallback (obfuscated name): a = onAnimationEnd.
// It is a framework Animatable2.AnimationCallback, so it can be registered on an AnimatedVectorDrawable.
package d.h0.a.a;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public abstract class b extends Animatable2.AnimationCallback {
    public void a(Drawable drawable) {
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        a(drawable);
    }
}
