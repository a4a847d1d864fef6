package app.client.core.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.vfame.android.R;
import com.vfame.android.activities.InterstitialAdActivity;

import ads.AdNetwork;
import app.ads.BannerAd;

/**
 * Decides when ads show: banners for a slot, and interstitials every few launches.
 */
public final class AdManager {
    /** The one banner callback (BannerAd.AdListener) under the name this class's callers use. */
    public interface AdListener extends BannerAd.AdListener {
        void onAdLoaded(View view);

        /**
         * Passes the base callback on to onAdLoaded, so callers implement only that.
         */
        @Override
        default void onBannerLoaded(View adView) {
            onAdLoaded(adView);
        }
    }

    private AdManager() {
    }

    public static boolean enabled(Context context) {
        return context.getResources().getBoolean(R.bool.ads_enabled);
    }

    /** Loads the main banner unless ads are off. */
    public static void loadBanner(Context context, BannerAd.AdListener listener) {
        if (enabled(context)) {
            new BannerAd(context, context.getString(R.string.banner_ad_unit)).load(listener);
        }
    }

    /** Shows an interstitial on every Nth launch (R.integer.interstitial_launch_interval). */
    public static void maybeShowInterstitial(Activity activity, int launchCount) {
        int interval = activity.getResources().getInteger(R.integer.interstitial_launch_interval);
        // With an interval of 3, launches 3, 6 and 9 show an ad. An interval of 0 or less turns
        // them off and also avoids a modulo by zero.
        if (!enabled(activity) || interval <= 0 || launchCount <= 0 || launchCount % interval != 0) {
            return;
        }
        String unit = activity.getString(R.string.interstitial_ad_unit);
        // The loaded view is not used; the activity gets only the unit and the click URL.
        AdNetwork.load(activity, unit, (view, clickUrl) -> {
            Intent intent = new Intent(activity, InterstitialAdActivity.class);
            intent.putExtra(InterstitialAdActivity.EXTRA_UNIT, unit);
            intent.putExtra(InterstitialAdActivity.EXTRA_URL, clickUrl);
            activity.startActivity(intent);
        });
    }
}
