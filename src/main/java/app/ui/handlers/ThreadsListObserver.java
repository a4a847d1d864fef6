/*
 * Forwards each new PagedList of threads to the list owner's submitList.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import com.vfame.android.fragments.ThreadsFragment;
import androidx.paging.PagedList;

public final class ThreadsListObserver implements Observer<PagedList> {
    public final ThreadsFragment.ThreadsListOwner owner;

    public ThreadsListObserver(ThreadsFragment.ThreadsListOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(PagedList threads) {
        // Each emission, including the current value delivered when observation starts, is passed
        // on unchanged.
        owner.submitList(threads);
    }
}
