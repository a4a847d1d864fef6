package app.ads.nativeads;

import android.content.Context;

/** A native ad from Facebook Audience Network. */
public class NativeFacebookAd extends NativeAd {
    /**
     * All loading and display are in NativeAd; only the unit differs.
     */
    public NativeFacebookAd(Context context, String unit) {
        super(context, unit);
    }
}
