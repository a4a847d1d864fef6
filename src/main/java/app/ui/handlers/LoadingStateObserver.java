/*
 * LoadState observer for a pull-to-refresh screen that shows the given view only while loading and
 * ends the refresh spinner in every other state.
 */
package app.ui.handlers;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.data.state.LoadState;
import androidx.lifecycle.Observer;

public final class LoadingStateObserver implements Observer {

    public final SwipeRefreshLayout refreshLayout;
    public final View view;

    public LoadingStateObserver(final SwipeRefreshLayout refreshLayout, final View view) {
        this.refreshLayout = refreshLayout;
        this.view = view;
    }

    @Override
    public final void onChanged(final Object state) {
        final LoadState loadState = (LoadState) state;
        // Only stops the spinner and never starts it, so a user-started pull keeps spinning
        // through LOADING and stops on LOADED or ERROR.
        if (loadState != LoadState.LOADING) {
            refreshLayout.setRefreshing(false);
        }
        view.setVisibility(loadState == LoadState.LOADING ? View.VISIBLE : View.GONE);
    }
}
