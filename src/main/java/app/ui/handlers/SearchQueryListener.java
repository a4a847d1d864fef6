/*
 * Forwards each text change of the search box into the search view model's searchQuery LiveData,
 * mapping a null Editable to null.
 */
package app.ui.handlers;

import android.text.Editable;

import com.vfame.android.fragments.SearchFragment;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import io.reactivex.rxjava3.functions.Consumer;

public final class SearchQueryListener implements Consumer {
    public final SearchFragment fragment;

    public SearchQueryListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void accept(Object obj) {
        SearchFragment searchFragment = this.fragment;
        Editable editable = ((TextViewAfterTextChangeEvent) obj).getEditable();
        // postValue delivers on the main thread, and if several edits arrive before it runs,
        // observers see only the last.
        searchFragment.viewModel.searchQuery.postValue(editable != null ? editable.toString() : null);
    }
}
