/*
 * Hands each paged list emitted for the discover grid to the grid adapter, whose submitList
 * computes the changes and updates the grid.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.vfame.android.fragments.DiscoverFragment;

public final class DiscoverGridObserver implements Observer {
    public final DiscoverFragment.GridAdapter adapter;

    public DiscoverGridObserver(DiscoverFragment.GridAdapter gridAdapter) {
        this.adapter = gridAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        this.adapter.submitList((PagedList) obj);
    }
}
