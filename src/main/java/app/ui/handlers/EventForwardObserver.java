package app.ui.handlers;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

public final class EventForwardObserver implements Observer {

    public final SearchUsersFragment.UserAdapter target;

    public EventForwardObserver(SearchUsersFragment.UserAdapter activityviewmodel) {
        this.target = activityviewmodel;
    }

    @Override
    public final void onChanged(Object obj) {
        PagedListAdapter adapter = this.target;
        // Any emitted value that is not a PagedList throws ClassCastException at this cast.
        adapter.submitList((PagedList) obj);
    }
}
