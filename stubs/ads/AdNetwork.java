// Stand-in for the ad SDKs: a request answers on the main thread with a plain ad view.
package ads;

import android.content.Context;
import android.graphics.Color;
import android.os.*;
import android.view.*;
import android.widget.TextView;

public final class AdNetwork {
    public static final String ADVERTISER_URL = "https://ads.example.com/landing";

    public interface Listener {
        void onAdLoaded(View adView, String clickUrl);
    }

    public static void load(Context context, String unit, Listener listener) {
        // Unlike an ad SDK, nothing is fetched here and loading never fails.
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView view = new TextView(context);
            view.setText("Ad \u00b7 " + unit);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.BLACK);
            view.setBackgroundColor(Color.rgb(255, 214, 0));
            view.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
            listener.onAdLoaded(view, ADVERTISER_URL);
        });
    }
}
