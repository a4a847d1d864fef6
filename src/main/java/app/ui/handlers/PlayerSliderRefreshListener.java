/*
 * Swipe-to-refresh handler for the player slider that invalidates the paging source held in the
 * view model's source factory LiveData.
 */
package app.ui.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.paging.sources.PlayerSliderPagingSource;

import com.vfame.android.fragments.PlayerSliderFragment;

public final class PlayerSliderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PlayerSliderFragment fragment;

    public PlayerSliderRefreshListener(PlayerSliderFragment playerSliderFragment) {
        this.fragment = playerSliderFragment;
    }

    @Override
    public final void onRefresh() {
        PlayerSliderPagingSource playerSliderPagingSource = (PlayerSliderPagingSource) this.fragment.viewModel.sourceFactory.liveData.getValue();
        // The null check covers a refresh before any source exists. After invalidation the paging
        // library stops using this source and loads from a new one.
        if (playerSliderPagingSource != null) {
            playerSliderPagingSource.invalidate();
        }
    }
}
