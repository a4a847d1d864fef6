/*
 * Pushes each paged followers list from LiveData into the followers adapter, whose submitList
 * diffs the new list against the old one.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.vfame.android.fragments.FollowersFragment;

public final class FollowersPagedObserver implements Observer {
    public final FollowersFragment.FollowersAdapter adapter;

    public FollowersPagedObserver(FollowersFragment.FollowersAdapter followersAdapter) {
        this.adapter = followersAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        this.adapter.submitList((PagedList) obj);
    }
}
