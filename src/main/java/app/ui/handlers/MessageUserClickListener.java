/*
 * Opens the profile of a message's user when its row is clicked. It reaches the hosting
 * MainActivity through the fragment held by the adapter.
 */
package app.ui.handlers;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.Message;
import com.vfame.android.fragments.MessagesFragment;

public final class MessageUserClickListener implements View.OnClickListener {
    public final MessagesFragment.MessagesAdapter adapter;
    public final Message message;

    public MessageUserClickListener(MessagesFragment.MessagesAdapter messagesAdapter, Message message) {
        this.adapter = messagesAdapter;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        MessagesFragment.MessagesAdapter messagesAdapter = this.adapter;
        // requireActivity throws if the fragment is detached, and the cast needs a MainActivity as
        // host.
        Fragment fragment = messagesAdapter.fragment;
        int i = MessagesFragment.DEFAULT_VALUE;
        ((MainActivity) fragment.requireActivity()).showProfile(message.user.id);
    }
}
