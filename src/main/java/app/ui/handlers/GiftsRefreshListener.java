/*
 * Swipe-to-refresh handler for the gifts list: it invalidates the current GiftDataSource held by
 * the purchase repository, so paging builds a fresh source and reloads.
 */
package app.ui.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.paging.sources.GiftDataSource;
import androidx.paging.DataSource;

public final class GiftsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final GiftsFragment holder;

    public GiftsRefreshListener(GiftsFragment giftsFragment) {
        this.holder = giftsFragment;
    }

    @Override
    public final void onRefresh() {
        DataSource dataSource = (GiftDataSource) this.holder.viewModel.purchaseRepository.dataSourceLiveData.getValue();
        // Before any source exists the LiveData value is null, and the refresh then does nothing.
        if (dataSource != null) {
            dataSource.invalidate();
        }
    }
}
