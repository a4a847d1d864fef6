package app.util;

import android.content.Context;

import com.vfame.android.data.models.Advertisement;

import app.ads.nativeads.NativeAd;
import app.ads.nativeads.NativeAdmobAd;
import app.ads.nativeads.NativeFacebookAd;
import app.ads.nativeads.NativeMopubAd;

/**
 * Makes the native ad of an advertisement's network; null for a network the app doesn't know.
 */
public final class AdFactory {
    private AdFactory() {
    }

    /** count: how many ads the page shows; every network here serves one ad a request. */
    public static NativeAd createNativeAd(Context context, Advertisement advertisement, int count) {
        // String.valueOf turns a null network into "null", which falls to default instead of
        // throwing in the switch.
        switch (String.valueOf(advertisement.network)) {
            case "admob":
                return new NativeAdmobAd(context, advertisement.unit);
            case "facebook":
                return new NativeFacebookAd(context, advertisement.unit);
            case "mopub":
                return new NativeMopubAd(context, advertisement.unit);
            default:
                // Names match exactly and are case-sensitive; callers must handle null.
                return null;
        }
    }
}
