/*
 * LoadState observer for the clips list, given the ClipsFragment as viewModel, that ends
 * pull-to-refresh once loading stops, shows progress only during LOADING, and shows the empty view
 * after loading when there are no items.
 */
package app.ui.handlers;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vfame.android.fragments.ClipsFragment;

import java.util.List;

import app.core.data.state.LoadState;
import androidx.lifecycle.Observer;

public final class SwipeLoadingObserver implements Observer {

    public final ClipsFragment viewModel;
    public final SwipeRefreshLayout refreshLayout;
    public final View emptyView;
    public final View progressView;

    public SwipeLoadingObserver(
            final ClipsFragment viewModel,
            final SwipeRefreshLayout refreshLayout,
            final View emptyView,
            final View progressView
    ) {
        this.viewModel = viewModel;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.progressView = progressView;
    }

    @Override
    public final void onChanged(final Object value) {

        final LoadState state = (LoadState) value;
        // Never sets refreshing to true; that comes only from the user's pull.
        if (state != LoadState.LOADING) {
            refreshLayout.setRefreshing(false);
        }

        final List list = viewModel.listing.items.getValue();

        // The list is a snapshot taken at this state change. For example, LOADED with 0 items
        // shows empty, ERROR with 2 items hides it, and LOADING always hides it.
        if (state == LoadState.LOADING) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
        }

        progressView.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
    }
}
