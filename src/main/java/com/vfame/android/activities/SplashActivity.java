/*
 * Runs the launch screen: it counts launches in Storage and starts a fetch of the current user
 * only when a server token is saved. Alongside that fetch, it fades the logo in. Status holds one
 * done flag for the fade and one for the user, plus the user itself. proceed returns early until
 * both flags are set, so whichever side finishes last is the one that opens MainActivity. Without
 * a token the user side counts as done at once, and MainActivity then gets no user extra.
 */
package com.vfame.android.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.os.Bundle;
import android.widget.ImageView;

import com.vfame.android.MainApplication;
import com.vfame.android.R;
import com.vfame.android.data.models.User;

import java.util.ArrayList;
import java.util.List;

import app.paging.sources.api.ContentService;
import app.ui.listeners.SplashImageTarget;
import app.ui.listeners.UserResponseCallback;
import lib.common.Storage;

/**
 * The launcher: plays the logo animation and, with a saved token, loads the signed-in user; when
 * both are done it opens MainActivity, signed in or as a guest.
 */
public class SplashActivity extends Activity {
    /**
     * Key of the User extra handed to MainActivity; absent for guests.
     */
    public static final String EXTRA_USER = "user";

    /** What the splash still waits for. */
    public static final class Status {
        public boolean animationDone;
        public boolean userLoaded;
        public User user;
    }

    public final Status status = new Status();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Increments a persisted counter that reads 0 when absent, so the first launch stores 1.
        Storage.putLong("launch_count", Storage.getLong("launch_count", 0) + 1);
        if (Storage.getString("server_token", null) != null) {
            MainApplication.retrofit.create(ContentService.class).getMe().enqueue(new UserResponseCallback(this));
        } else {
            status.userLoaded = true;
        }
        // Deferred with post so it runs after onCreate returns and the logo view is attached, on
        // the main thread.
        findViewById(R.id.logo).post(new AnimationRunner(this));
    }

    /** user is null for a guest or when the saved session could not be loaded. */
    public void onUserLoaded(User user) {
        status.user = user;
        status.userLoaded = true;
        proceed();
    }

    public void proceed() {
        // Guards against running early and against a second start: once finish() has been called,
        // isFinishing is true and a later call does nothing, so MainActivity opens at most once.
        if (!status.animationDone || !status.userLoaded || isFinishing()) {
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        if (status.user != null) {
            intent.putExtra(EXTRA_USER, status.user);
        }
        startActivity(intent);
        finish();
    }

    /** Starts the logo animation; SplashImageTarget hears its end. */
    public static final class AnimationRunner implements Runnable {
        public final SplashActivity activity;

        public AnimationRunner(SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            ImageView logo = activity.findViewById(R.id.logo);
            // Wraps whatever drawable the layout gave the logo, so the fade drives that image's
            // alpha.
            PulseDrawable drawable = new PulseDrawable(logo.getDrawable());
            logo.setImageDrawable(drawable);
            drawable.registerAnimationCallback(new SplashImageTarget(this));
            drawable.start();
        }
    }

    /** The logo fading in once, as an Animatable2 that reports its start and end. */
    static final class PulseDrawable extends DrawableWrapper implements Animatable2 {
        /**
         * Callbacks are copied before each notification, so a callback may unregister itself while
         * being notified without breaking the loop.
         */
        private final List<AnimationCallback> callbacks = new ArrayList<>();
        /**
         * Alpha runs from 0 (transparent) to 255 (opaque) over 800 ms, applied on each animation
         * frame by the update listener.
         */
        private final ValueAnimator animator = ValueAnimator.ofInt(0, 255).setDuration(800);

        PulseDrawable(Drawable logo) {
            super(logo);
            animator.addUpdateListener(a -> setAlpha((Integer) a.getAnimatedValue()));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator a) {
                    for (AnimationCallback c : new ArrayList<>(callbacks)) c.onAnimationStart(PulseDrawable.this);
                }

                @Override
                public void onAnimationEnd(Animator a) {
                    for (AnimationCallback c : new ArrayList<>(callbacks)) c.onAnimationEnd(PulseDrawable.this);
                }
            });
        }

        @Override
        public void start() {
            animator.start();
        }

        @Override
        public void stop() {
            // end() jumps to the final alpha of 255 and still fires onAnimationEnd, so callbacks
            // hear the end even when stopped early.
            animator.end();
        }

        @Override
        public boolean isRunning() {
            return animator.isRunning();
        }

        @Override
        public void registerAnimationCallback(AnimationCallback callback) {
            callbacks.add(callback);
        }

        @Override
        public boolean unregisterAnimationCallback(AnimationCallback callback) {
            return callbacks.remove(callback);
        }

        @Override
        public void clearAnimationCallbacks() {
            callbacks.clear();
        }
    }
}
