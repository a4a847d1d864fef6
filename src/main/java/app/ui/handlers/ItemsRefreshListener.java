/*
 * Swipe-to-refresh handler for the items list: it invalidates the current ItemsDataSource from the
 * view model's factory, so paging creates a new source and loads again.
 */
package app.ui.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.paging.sources.ItemsDataSource;
import androidx.paging.DataSource;

public final class ItemsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ItemsFragment holder;

    public ItemsRefreshListener(ItemsFragment itemsFragment) {
        this.holder = itemsFragment;
    }

    @Override
    public final void onRefresh() {
        DataSource dataSource = (ItemsDataSource) this.holder.viewModel.dataSourceFactory.sourceLiveData.getValue();
        // A null value means no source has been created yet, and the refresh is then skipped.
        if (dataSource != null) {
            dataSource.invalidate();
        }
    }
}
