package app.ui.handlers;

import androidx.lifecycle.Observer;

public final class ListUpdateObserver implements Observer {

    public final GiftsFragment.GiftsAdapter target;

    public ListUpdateObserver(final GiftsFragment.GiftsAdapter target) {
        this.target = target;
    }

    @Override
    public final void onChanged(final Object collection) {
        // Each emitted value goes to the adapter unchanged. Any other type throws
        // ClassCastException.
        target.a_4.d((d.y.j_2) collection);
    }
}
