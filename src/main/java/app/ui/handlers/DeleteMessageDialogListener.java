/*
 * Positive-button handler for a confirm-delete dialog in a chat. It closes the dialog, then asks
 * the content API to delete one message from the fragment's thread.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import app.paging.sources.api.ContentService;

import com.vfame.android.MainApplication;
import com.vfame.android.data.models.Message;
import com.vfame.android.fragments.MessagesFragment;

public final class DeleteMessageDialogListener implements DialogInterface.OnClickListener {
    public final MessagesFragment fragment;
    public final Message message;

    public DeleteMessageDialogListener(MessagesFragment messagesFragment, Message message) {
        this.fragment = messagesFragment;
        this.message = message;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MessagesFragment messagesFragment = this.fragment;
        // Dismissing before the request is queued closes the dialog at once, whether or not the
        // delete later succeeds. The thread id is read from the fragment at click time.
        dialogInterface.dismiss();
        // The delete is asynchronous; MessagesLoadCallback reloads the list on success.
        MainApplication.apiClient.create(ContentService.class).deleteMessage(messagesFragment.threadId, message.id).enqueue(new MessagesLoadCallback(messagesFragment));
    }
}
