package app.ui.listeners;

import android.graphics.drawable.Drawable;

import com.vfame.android.activities.SplashActivity;

import d.h0.a.a.b;

public class SplashImageTarget extends b {
	public final SplashActivity.AnimationRunner owner;

	public SplashImageTarget(SplashActivity.AnimationRunner owner) { this.owner = owner; }

	@Override public void a(Drawable drawable) {
		// The flag is set before proceed(), so proceed sees the animation as finished.
		owner.activity.status.animationDone = true;
		owner.activity.proceed();
	}
}
