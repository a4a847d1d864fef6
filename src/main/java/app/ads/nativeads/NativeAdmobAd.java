package app.ads.nativeads;

import android.content.Context;

/** A native ad from AdMob. */
public class NativeAdmobAd extends NativeAd {
    /**
     * All loading and display are in NativeAd; only the unit differs.
     */
    public NativeAdmobAd(Context context, String unit) {
        super(context, unit);
    }
}
