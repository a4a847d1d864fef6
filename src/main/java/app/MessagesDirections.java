package app;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.vfame.android.R;

/** To the chat of a thread, under a title ("@username"). */
public class MessagesDirections implements NavDirections {
    /**
     * Stored under the key "title", which the destination reads as its argument name.
     */
    public final String title;
    public final int threadId;

    /** The third argument is unused; callers pass null. */
    public MessagesDirections(String title, int threadId, Object unused) {
        this.title = title;
        // Stored under the key "thread", not "threadId"; the destination must read that name.
        this.threadId = threadId;
    }

    @Override
    public int getActionId() {
        return R.id.action_show_messages;
    }

    @Override
    public Bundle getArguments() {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("thread", threadId);
        return args;
    }
}
