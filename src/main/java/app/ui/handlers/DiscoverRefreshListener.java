/*
 * Pull-to-refresh handler on the discover screen that invalidates the challenges paging source
 * currently held by the view model.
 */
package app.ui.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.paging.sources.ChallengesPagingSource;

import com.vfame.android.fragments.DiscoverFragment;

public final class DiscoverRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DiscoverFragment fragment;

    public DiscoverRefreshListener(DiscoverFragment discoverFragment) {
        this.fragment = discoverFragment;
    }

    @Override
    public final void onRefresh() {
        ChallengesPagingSource challengesPagingSource = (ChallengesPagingSource) this.fragment.viewModel.source.liveData.getValue();
        // The LiveData value is null until a source exists, and then a refresh does nothing.
        // Otherwise invalidation retires this source, so the paging library loads from a new one.
        if (challengesPagingSource != null) {
            challengesPagingSource.invalidate();
        }
    }
}
