package app.ui.handlers;

import android.text.Editable;

import com.vfame.android.fragments.SearchFragment;

/**
 * Forwards the search text into the view model's query. A null Editable posts null rather than an
 * empty query.
 */
public final class SearchQueryListener implements h.b.a.e.b {
    public final SearchFragment fragment;

    public SearchQueryListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void a(Object obj) {
        SearchFragment searchFragment = this.fragment;
        Editable editable = ((f.t.a.c.a) obj).b;
        searchFragment.viewModel.searchQuery.postValue(editable != null ? editable.toString() : null);
    }
}
