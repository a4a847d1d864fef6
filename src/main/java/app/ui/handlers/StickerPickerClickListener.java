/*
 * Click handler in a chat that opens the sticker picker screen for a result.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.vfame.android.activities.StickerPickerActivity;
import com.vfame.android.data.models.User;
import com.vfame.android.fragments.MessagesFragment;

public final class StickerPickerClickListener implements View.OnClickListener {
    public final MessagesFragment fragment;

    public StickerPickerClickListener(MessagesFragment messagesFragment) {
        this.fragment = messagesFragment;
    }

    @Override
    public final void onClick(View view) {
        MessagesFragment messagesFragment = this.fragment;
        com.vfame.android.data.models.Thread thread = messagesFragment.chatViewModel.thread.getValue();
        // Nothing opens before the chat view model's thread has loaded, or when the other user is
        // blocked or blocking. Otherwise the picked sticker returns to the fragment's
        // onActivityResult under request code 60608.
        if (thread != null) {
            User user = thread.user;
            if (!(user.blocked || user.blocking)) {
                messagesFragment.startActivityForResult(new Intent(messagesFragment.requireContext(), StickerPickerActivity.class), 60608);
            }
        }
    }
}
