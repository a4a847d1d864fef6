/*
 * Shows the ad unit named by the "unit" extra full-screen. AdNetwork.load calls back with a view,
 * which fills the container. The open button goes to the "url" extra through OpenUrlClickListener,
 * and close finishes the activity.
 */
package com.vfame.android.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.vfame.android.R;

import ads.AdNetwork;
import app.ui.listeners.OpenUrlClickListener;

/**
 * A full-screen ad: the ad view, a button to the advertiser's page and a close button.
 */
public class InterstitialAdActivity extends Activity {
    public static final String EXTRA_UNIT = "unit";
    public static final String EXTRA_URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial_ad);
        String url = getIntent().getStringExtra(EXTRA_URL);
        LinearLayout container = findViewById(R.id.container);
        AdNetwork.load(this, getIntent().getStringExtra(EXTRA_UNIT), (view, clickUrl) -> {
            // Cleared first, so a repeated callback leaves a single ad view rather than a stack of
            // them.
            container.removeAllViews();
            container.addView(view, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        });
        findViewById(R.id.open).setOnClickListener(new OpenUrlClickListener(this, url));
        findViewById(R.id.close).setOnClickListener(v -> finish());
    }
}
