/*
 * Handles a click on the block/unblock dialog. It dismisses the dialog and reads the other user of
 * the current thread from the fragment's view model. It then sends one block or unblock request
 * through the Retrofit ContentService, and MessagesReloadCallback, bound to the same fragment,
 * receives the reply.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.vfame.android.MainApplication;
import com.vfame.android.data.models.User;
import com.vfame.android.fragments.MessagesFragment;
import app.paging.sources.api.ContentService;

public final class BlockDialogListener implements DialogInterface.OnClickListener {

    public BlockDialogListener(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The thread LiveData must already hold a value when the dialog is clicked, because
        // thread.user is read below without a check.
        com.vfame.android.data.models.Thread thread = fragment.viewModel.thread.getValue();
        ContentService service = MainApplication.retrofit.create(ContentService.class);
        User user = thread.user;
        boolean blocking = user.blocking;
        int id = user.id;
        // Toggles the block: unblock when already blocking, block otherwise.
        (blocking ? service.unblockUser(id) : service.blockUser(id)).enqueue(new MessagesReloadCallback(fragment));
    }

    public final MessagesFragment fragment;
}
