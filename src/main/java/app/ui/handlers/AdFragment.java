/*
 * Shows one native ad as a full page. onCreate builds the ad from the "advertisement" parcelable
 * argument through AdFactory and gives known ad subclasses a full-size layout. onCreateView
 * inflates the container, and onViewCreated either feeds the ad's loadState to a ListStateObserver
 * or, with no ad, shows the error view at once. A main-thread Handler posts autoScrollTask 1000 ms
 * after a view with no ad, and in onResume after the configured number of seconds when both
 * auto-scroll flags are true. onPause removes any pending post.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.vfame.android.R;
import com.vfame.android.data.models.Advertisement;

import java.util.concurrent.TimeUnit;

import app.ads.nativeads.NativeAd;
import app.ads.nativeads.NativeAdmobAd;
import app.ads.nativeads.NativeFacebookAd;
import app.ads.nativeads.NativeMopubAd;
import app.common.AdVisibilityListener;
import app.util.AdFactory;

public class AdFragment extends Fragment implements AdVisibilityListener {
    public static final int INDEX;
    public NativeAd ad;
    /**
     * Bound to the main looper, so autoScrollTask runs on the UI thread whichever thread posts it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable autoScrollTask = NotifyUnreadRunnable.INSTANCE;

    static {
        INDEX = 0;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws if the fragment has no arguments bundle; a missing
        // "advertisement" entry only leaves ad null, which onViewCreated shows as an error.
        Advertisement advertisement = (Advertisement) requireArguments().getParcelable("advertisement");
        if (advertisement != null) {
            NativeAd nativeAd = AdFactory.createNativeAd(requireContext(), advertisement, 1);
            this.ad = nativeAd;
            // Only these three subclasses get a full-size layout here; any other NativeAd gets no
            // layout set by this method.
            if (nativeAd instanceof NativeAdmobAd) {
                ((NativeAdmobAd) nativeAd).layoutRes = R.layout.view_native_admob_full;
            }
            if (nativeAd instanceof NativeFacebookAd) {
                ((NativeFacebookAd) nativeAd).layoutRes = R.layout.view_native_facebook_full;
            }
            if (nativeAd instanceof NativeMopubAd) {
                ((NativeMopubAd) nativeAd).layoutRes = R.layout.view_native_mopub_full;
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_native_ad, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        View errorView = view.findViewById(R.id.error);
        View loadingView = view.findViewById(R.id.loading);
        NativeAd nativeAd = this.ad;
        if (nativeAd != null) {
            // The observer is tied to the view lifecycle, so it stops when the view is destroyed,
            // and a re-created view registers a fresh one.
            nativeAd.loadState.observe(getViewLifecycleOwner(), new ListStateObserver(this, errorView, loadingView, view));
            return;
        }
        // With no ad there is nothing to load, so the error state shows immediately and
        // autoScrollTask is posted one second later.
        errorView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        this.handler.postDelayed(this.autoScrollTask, 1000);
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        // Removes every pending autoScrollTask post, whether it came from onViewCreated or
        // onResume, so it cannot fire while paused.
        this.handler.removeCallbacks(this.autoScrollTask);
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        boolean autoScroll = getResources().getBoolean(R.bool.auto_scroll_enabled);
        // The ad-specific flag is read only when general auto-scroll is on, and both must be true.
        boolean adAutoScroll = autoScroll && getResources().getBoolean(R.bool.auto_scroll_ad_enabled);
        if (adAutoScroll) {
            // auto_scroll_ad_delay is in seconds, so a value of 5 becomes 5000 ms. Each resume
            // posts anew, and the removal in onPause keeps posts from piling up across pause and
            // resume.
            this.handler.postDelayed(this.autoScrollTask, TimeUnit.SECONDS.toMillis(getResources().getInteger(R.integer.auto_scroll_ad_delay)));
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }
}
