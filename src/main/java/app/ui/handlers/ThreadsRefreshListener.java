/*
 * Handles pull-to-refresh on the threads list by invalidating the paging source the pager
 * currently holds.
 */
package app.ui.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.paging.sources.ThreadPagingSource;
import com.vfame.android.fragments.ThreadsFragment;

public final class ThreadsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ThreadsFragment fragment;

    public ThreadsRefreshListener(ThreadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        ThreadPagingSource source = (ThreadPagingSource) fragment.viewModel.pager.sourceLive.getValue();
        // With no source yet, nothing is invalidated; ThreadsStateObserver stops the spinner only
        // when the load state leaves LOADING.
        if (source != null) {
            source.invalidate();
        }
    }
}
