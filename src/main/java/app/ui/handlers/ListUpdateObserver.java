/*
 * Observer that forwards each emitted PagedList to GiftsAdapter.submitList, so the adapter follows
 * the LiveData it observes.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

public final class ListUpdateObserver implements Observer {

    public final GiftsFragment.GiftsAdapter target;

    public ListUpdateObserver(final GiftsFragment.GiftsAdapter target) {
        this.target = target;
    }

    @Override
    public final void onChanged(final Object collection) {
        target.submitList((PagedList) collection);
    }
}
