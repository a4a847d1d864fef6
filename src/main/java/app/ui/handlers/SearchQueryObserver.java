/*
 * Observer of the user search query that gives the new query to the search source factory and
 * reloads the results.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import app.paging.sources.KeyedUserPagingSource;
import app.paging.sources.KeyedUserPagingSource.KeyedUserSourceFactory;

public final class SearchQueryObserver implements Observer {
    public final SearchUsersFragment fragment;

    public SearchQueryObserver(SearchUsersFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SearchUsersFragment searchFragment = this.fragment;
        String str = (String) obj;
        KeyedUserSourceFactory keyedUserSourceFactory = searchFragment.viewModel.sourceFactory;
        // The key is stored before invalidating, because invalidation leads the paging library to
        // ask the factory for a new source. With no source yet, only the key is stored.
        keyedUserSourceFactory.key = str;
        KeyedUserPagingSource keyedUserPagingSource = (KeyedUserPagingSource) keyedUserSourceFactory.source.getValue();
        if (keyedUserPagingSource != null) {
            keyedUserPagingSource.invalidate();
        }
    }
}
