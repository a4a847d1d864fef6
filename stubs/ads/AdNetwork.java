// Stand-in for the ad networks' SDKs (AdMob, Facebook Audience Network, MoPub): no network is
// reached; a request answers on the main thread with a plain ad view, like a network's test ads.
package ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class AdNetwork {
    /** Where the stand-in's ads lead when clicked. */
    public static final String ADVERTISER_URL = "https://ads.example.com/landing";

    public interface Listener {
        void onAdLoaded(View adView, String clickUrl);
    }

    private AdNetwork() {
    }

    /** Loads an ad for the unit; the listener gets a plain view reading "Ad · unit". */
    public static void load(Context context, String unit, Listener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView view = new TextView(context);
            view.setText("Ad \u00b7 " + unit);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.BLACK);
            view.setBackgroundColor(Color.rgb(255, 214, 0));
            view.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
            view.setTag(unit);
            listener.onAdLoaded(view, ADVERTISER_URL);
        });
    }
}
