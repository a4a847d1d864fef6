/*
 * Continues the splash flow when the animated drawable finishes playing.
 */
package app.ui.listeners;

import android.graphics.drawable.Drawable;

import com.vfame.android.activities.SplashActivity;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public class SplashImageTarget extends Animatable2Compat.AnimationCallback {
	public final SplashActivity.AnimationRunner owner;

	public SplashImageTarget(SplashActivity.AnimationRunner owner) { this.owner = owner; }

	@Override public void onAnimationEnd(Drawable drawable) {
		// The flag is set before proceed() runs, so the activity's state already shows the
		// animation as finished when it checks.
		owner.activity.status.animationDone = true;
		owner.activity.proceed();
	}
}
