/*
 * Observer of a LoadState that drives an ad slot. The error and progress views follow the state, a
 * loaded ad is rendered into the content view's container, and an error schedules the fragment's
 * autoScrollTask on its handler.
 */
package app.ui.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.vfame.android.R;

import app.core.data.state.LoadState;

public final class ListStateObserver implements Observer {
    public final AdFragment fragment;
    public final View errorView;
    public final View progressView;
    public final View contentView;

    public ListStateObserver(AdFragment listStateFragment, View view, View view2, View view3) {
        this.fragment = listStateFragment;
        this.errorView = view;
        this.progressView = view2;
        this.contentView = view3;
    }

    @Override
    public final void onChanged(Object obj) {
        AdFragment listStateFragment = this.fragment;
        LoadState state = (LoadState) obj;
        this.errorView.setVisibility(state == LoadState.ERROR ? View.VISIBLE : View.GONE);
        this.progressView.setVisibility(state != LoadState.LOADING ? View.GONE : View.VISIBLE);
        // On LOADED the ad builds its view with no parent. A null view leaves the container's
        // current children in place.
        if (state == LoadState.LOADED) {
            View view = listStateFragment.ad.createView(LayoutInflater.from(listStateFragment.requireContext()), null);
            if (view != null) {
                LinearLayout layout = (LinearLayout) this.contentView.findViewById(R.id.container);
                // Old children are removed first, so repeated LOADED states show a single ad
                // rather than a stack.
                layout.removeAllViews();
                layout.addView(view);
            }
        }
        if (state == LoadState.ERROR) {
            // Try again after a second.
            listStateFragment.handler.postDelayed(listStateFragment.autoScrollTask, 1000L);
        }
    }
}
