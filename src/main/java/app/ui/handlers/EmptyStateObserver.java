/*
 * Observer of the followers list's LoadState that hides the empty view and shows progress while
 * loading. In any other state it hides progress and shows the empty view only for a null or empty
 * item list.
 */
package app.ui.handlers;

import android.view.View;

import com.vfame.android.fragments.FollowersFragment;

import java.util.List;

import app.core.data.state.LoadState;
import androidx.lifecycle.Observer;

public final class EmptyStateObserver implements Observer {

    public final FollowersFragment viewModel;
    public final View emptyView;
    public final View progressView;

    public EmptyStateObserver(
            final FollowersFragment viewModel,
            final View emptyView,
            final View progressView
    ) {
        this.viewModel = viewModel;
        this.emptyView = emptyView;
        this.progressView = progressView;
    }

    @Override
    public final void onChanged(final Object state) {
        final LoadState loadState = (LoadState) state;

        // Read from the fragment passed as viewModel at each state change. For example, LOADED
        // with an empty list shows empty and hides progress, ERROR with 4 items hides both, and
        // LOADING hides empty whatever the items are.
        final List list = viewModel.listing.items.getValue();

        if (loadState == LoadState.LOADING) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
        }

        progressView.setVisibility(loadState == LoadState.LOADING ? View.VISIBLE : View.GONE);
    }
}
