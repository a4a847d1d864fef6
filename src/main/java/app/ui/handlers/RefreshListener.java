/*
 * Pull-to-refresh handler that invalidates the clips list's current DataSource, held in
 * sourceFactory.sourceLiveData, so a new source can be built.
 */
package app.ui.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vfame.android.fragments.ClipsFragment;
import androidx.paging.DataSource;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ClipsFragment viewModel;

    public RefreshListener(final ClipsFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onRefresh() {
        final DataSource source = viewModel.listing.sourceFactory.sourceLiveData.getValue();

        // Before any source exists the value is null, and the pull then invalidates nothing.
        if (source != null) {
            source.invalidate();
        }
    }
}
