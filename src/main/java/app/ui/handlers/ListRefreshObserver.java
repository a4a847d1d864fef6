/*
 * Observer that hands each emitted PagedList to the profile's ClipAdapter through submitList, so
 * the adapter always shows the latest list. A null emission is passed on unchanged.
 */
package app.ui.handlers;

import com.vfame.android.fragments.ProfileFragment;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

public final class ListRefreshObserver implements Observer {

    public final ProfileFragment.ClipAdapter target;

    public ListRefreshObserver(final ProfileFragment.ClipAdapter target) {
        this.target = target;
    }

    @Override
    public final void onChanged(final Object collection) {
        target.submitList((PagedList) collection);
    }
}
