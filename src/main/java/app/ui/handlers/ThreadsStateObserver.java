/*
 * Updates the threads screen from each LoadState. It stops the pull-to-refresh spinner once
 * loading ends and decides whether the empty view is shown.
 */
package app.ui.handlers;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.data.state.LoadState;
import com.vfame.android.fragments.ThreadsFragment;

import java.util.List;

public final class ThreadsStateObserver implements Observer<LoadState> {
    public final ThreadsFragment fragment;
    public final SwipeRefreshLayout refreshLayout;
    public final View emptyView;
    public final View contentView;

    public ThreadsStateObserver(ThreadsFragment fragment, SwipeRefreshLayout refreshLayout, View emptyView, View contentView) {
        this.fragment = fragment;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.contentView = contentView;
    }

    @Override
    public final void onChanged(LoadState state) {
        // Any state other than LOADING, including ERROR, stops the refresh spinner.
        if (state != LoadState.LOADING) {
            refreshLayout.setRefreshing(false);
        }
        // The thread list is read at each state change, so it must already be updated when the new
        // state arrives.
        List list = fragment.viewModel.threads.getValue();
        if (state == LoadState.LOADING) {
            emptyView.setVisibility(View.GONE);
        } else {
            // LOADED with a null list or zero threads shows the empty view; with three threads the
            // empty view is hidden.
            emptyView.setVisibility(list != null && !list.isEmpty() ? View.GONE : View.VISIBLE);
        }
        contentView.setVisibility(state != LoadState.LOADING ? View.GONE : View.VISIBLE);
    }
}
