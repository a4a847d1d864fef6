/*
 * Gives BannerAd a second name and a callback whose single method is onLoaded.
 */
package app.ads;

import android.content.Context;
import android.view.View;

/**
 * BannerAd under the name some screens use.
 */
public class BannerLoader extends BannerAd {
    public interface Callback extends BannerAd.AdListener {
        void onLoaded(View view);

        /**
         * Bridges the base callback to onLoaded, so a Callback can be passed straight to load.
         */
        @Override
        default void onBannerLoaded(View adView) {
            onLoaded(adView);
        }
    }

    public BannerLoader(Context context, String unit) {
        super(context, unit);
    }
}
