package app.ads.nativeads;

import android.content.Context;

/** A native ad from MoPub. */
public class NativeMopubAd extends NativeAd {
    /**
     * All loading and display are in NativeAd; only the unit differs.
     */
    public NativeMopubAd(Context context, String unit) {
        super(context, unit);
    }
}
