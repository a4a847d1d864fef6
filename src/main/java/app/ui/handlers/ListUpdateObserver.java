package app.ui.handlers;

public final class ListUpdateObserver implements d.r.u {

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
