// Stand-in for androidx Animatable2Compat: its AnimationCallback is the framework's.
package androidx.vectordrawable.graphics.drawable;

import android.graphics.drawable.Animatable2;

public interface Animatable2Compat {
    abstract class AnimationCallback extends Animatable2.AnimationCallback {
    }
}
