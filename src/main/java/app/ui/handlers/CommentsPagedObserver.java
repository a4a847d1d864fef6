/*
 * Sends each paged list of comments emitted by LiveData to the comments adapter, which diffs it
 * against the current list and updates the rows.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.vfame.android.fragments.CommentsFragment;

public final class CommentsPagedObserver implements Observer {
    public final CommentsFragment.CommentsAdapter adapter;

    public CommentsPagedObserver(CommentsFragment.CommentsAdapter commentsAdapter) {
        this.adapter = commentsAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        this.adapter.submitList((PagedList) obj);
    }
}
