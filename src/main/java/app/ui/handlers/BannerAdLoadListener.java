/*
 * Places a loaded banner view into the LinearLayout with id banner inside the given container.
 * Earlier children are removed first, so only the newest banner stays.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.LinearLayout;

import com.vfame.android.R;

import app.ads.BannerAd;

public final class BannerAdLoadListener implements BannerAd.AdListener {
    public final View container;

    @Override
    public final void onBannerLoaded(View view) {
        LinearLayout layout = (LinearLayout) container.findViewById(R.id.banner);
        layout.removeAllViews();
        layout.addView(view);
    }

    public BannerAdLoadListener(View view) {
        this.container = view;
    }
}
