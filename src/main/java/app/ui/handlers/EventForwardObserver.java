package app.ui.handlers;

import androidx.lifecycle.Observer;

public final class EventForwardObserver implements Observer {

    public final SearchUsersFragment.UserAdapter target;

    public EventForwardObserver(SearchUsersFragment.UserAdapter activityviewmodel) {
        this.target = activityviewmodel;
    }

    @Override
    public final void onChanged(Object obj) {
        d.y.k_2 adapter = this.target;
        // Any emitted value that is not a d.y.j_2 throws ClassCastException at this cast.
        adapter.a_4.d((d.y.j_2) obj);
    }
}
