package app.ads.nativeads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vfame.android.R;

import ads.AdNetwork;
import app.core.data.state.LoadState;
import androidx.lifecycle.MutableLiveData;

/**
 * One native ad of a network: loads at once, then shows in layoutRes (the ad in R.id.media, and
 * R.id.open leading to the advertiser).
 */
public abstract class NativeAd {
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.LOADING);
    public int layoutRes;
    private View adView;
    private String clickUrl;

    /**
     * Loading starts in the constructor, so loadState begins at LOADING.
     */
    protected NativeAd(Context context, String unit) {
        AdNetwork.load(context, unit, (view, url) -> {
            adView = view;
            clickUrl = url;
            loadState.setValue(LoadState.LOADED);
        });
    }

    /** The ad in its layout; null until it has loaded. */
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        if (adView == null)
            return null;
        View view = inflater.inflate(layoutRes, parent, false);
        // A View can have only one parent, so the ad is detached from any earlier layout before
        // addView.
        if (adView.getParent() != null)
            ((ViewGroup) adView.getParent()).removeView(adView);
        ((ViewGroup) view.findViewById(R.id.media)).addView(adView);
        view.findViewById(R.id.open).setOnClickListener(v ->
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl))));
        return view;
    }
}
