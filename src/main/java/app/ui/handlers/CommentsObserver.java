/*
 * Observer of a comment list's LoadState that shows the progress view only while loading. In any
 * other state it shows the empty view when the fragment's current items are null or empty.
 */
package app.ui.handlers;

import android.view.View;

import com.vfame.android.fragments.CommentsFragment;

import java.util.List;

import app.core.data.state.LoadState;
import androidx.lifecycle.Observer;

public final class CommentsObserver implements Observer {

    public final CommentsFragment fragment;
    public final View emptyView;
    public final View progressView;

    public CommentsObserver(final CommentsFragment fragment, final View emptyView, final View progressView) {
        this.fragment = fragment;
        this.emptyView = emptyView;
        this.progressView = progressView;
    }

    @Override
    public final void onChanged(final Object value) {

        final LoadState state = (LoadState) value;
        // The list is a snapshot read when the state changes, so the empty view updates only on
        // state changes. For example, LOADED with 0 items shows empty and hides progress, and
        // ERROR with 3 items hides both.
        final List list = fragment.listing.items.getValue();

        if (state == LoadState.LOADING) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
        }

        progressView.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
    }

}
