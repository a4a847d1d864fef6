/*
 * Forwards every paged list the discover LiveData emits to the discover paged adapter, which diffs
 * it against what is shown.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.vfame.android.fragments.DiscoverFragment;

public final class DiscoverPagedObserver implements Observer {
    public final DiscoverFragment.PagedAdapter adapter;

    public DiscoverPagedObserver(DiscoverFragment.PagedAdapter pagedAdapter) {
        this.adapter = pagedAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        this.adapter.submitList((PagedList) obj);
    }
}
