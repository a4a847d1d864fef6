/*
 * Delivers each paged list of chat messages from LiveData to the messages adapter, which diffs it
 * and updates the visible rows.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.vfame.android.fragments.MessagesFragment;

public final class MessagesPagedObserver implements Observer {
    public final MessagesFragment.MessagesAdapter adapter;

    public MessagesPagedObserver(MessagesFragment.MessagesAdapter messagesAdapter) {
        this.adapter = messagesAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        this.adapter.submitList((PagedList) obj);
    }
}
