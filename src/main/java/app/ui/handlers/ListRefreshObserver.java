package app.ui.handlers;

public final class ListRefreshObserver implements d.r.u {

    public final PagedListFragment.ItemAdapter target;

    public ListRefreshObserver(final PagedListFragment.ItemAdapter target) {
        this.target = target;
    }

    @Override
    public final void onChanged(final Object collection) {
        // Each emitted value goes to the adapter unchanged. Any other type throws
        // ClassCastException.
        target.a_4.d((d.y.j_2) collection);
    }
}
