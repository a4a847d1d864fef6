/*
 * When the ad manager reports a loaded ad view, this places that view as the only child of
 * MainActivity's banner LinearLayout.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.LinearLayout;

import app.client.core.ads.AdManager;

import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;

public final class BannerAdListener implements AdManager.AdListener {

    public final MainActivity activity;

    public BannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(View view) {
        LinearLayout linearLayout = (LinearLayout) this.activity.findViewById(R.id.banner);
        // Clearing first means a later load replaces the earlier ad instead of adding a second one
        // beside it.
        linearLayout.removeAllViews();
        linearLayout.addView(view);
    }
}
