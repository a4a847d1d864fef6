/*
 * Observer of the gifts LoadState that keeps the pull-to-refresh spinner, the empty view and the
 * progress view in line with the state and the view model's current gift list.
 */
package app.ui.handlers;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.data.state.LoadState;

import java.util.List;

public final class RefreshVisibilityObserver implements Observer {
    public final GiftsFragment fragment;
    public final SwipeRefreshLayout refreshLayout;
    public final View emptyView;
    public final View progressView;

    public RefreshVisibilityObserver(GiftsFragment giftsFragment, SwipeRefreshLayout swipeRefreshLayout, View view, View view2) {
        this.fragment = giftsFragment;
        this.refreshLayout = swipeRefreshLayout;
        this.emptyView = view;
        this.progressView = view2;
    }

    @Override
    public final void onChanged(Object obj) {
        GiftsFragment giftsFragment = this.fragment;
        LoadState state = (LoadState) obj;
        // The spinner is stopped on any state other than LOADING but never started here, so a
        // user-started refresh keeps spinning until loading ends.
        if (state != LoadState.LOADING) {
            this.refreshLayout.setRefreshing(false);
        }
        // The list is read fresh from the view model on every state change, and a null list counts
        // as empty.
        List list = giftsFragment.viewModel.giftsData.getValue();
        if (state == LoadState.LOADING) {
            this.emptyView.setVisibility(View.GONE);
        } else {
            // The empty view only shows once loading finished without any items.
            this.emptyView.setVisibility(list != null && !list.isEmpty() ? View.GONE : View.VISIBLE);
        }
        // Progress is visible only during LOADING.
        this.progressView.setVisibility(state != LoadState.LOADING ? View.GONE : View.VISIBLE);
    }
}
