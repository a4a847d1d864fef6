package app.ads;

import android.content.Context;
import android.view.View;

import ads.AdNetwork;

/**
 * One banner unit: loads its ad from the network and hands the ad view to the listener.
 */
public class BannerAd {
    /** The banner callback; BannerLoader.Callback and AdManager.AdListener are this under other names. */
    public interface AdListener {
        void onBannerLoaded(View adView);
    }

    public final Context context;
    public final String unit;

    public BannerAd(Context context, String unit) {
        this.context = context;
        this.unit = unit;
    }

    /**
     * The click URL the network gives is dropped; the listener gets only the ad view.
     */
    public void load(AdListener listener) {
        AdNetwork.load(context, unit, (view, clickUrl) -> listener.onBannerLoaded(view));
    }
}
