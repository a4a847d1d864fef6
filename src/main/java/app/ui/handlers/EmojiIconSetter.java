/*
 * Dismiss listener for a chat's emoji popup. It holds the messages fragment, which supplies the
 * context, and the button whose icon it restores.
 */
package app.ui.handlers;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.vfame.android.R;
import com.vfame.android.fragments.MessagesFragment;
import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener;

/**
 * Swaps the message button's icon back to the emoji drawable when the emoji popup is dismissed.
 */
public final class EmojiIconSetter implements OnEmojiPopupDismissListener {
    public final MessagesFragment fragment;
    public final MaterialButton button;

    public EmojiIconSetter(MessagesFragment messagesFragment, MaterialButton materialButton) {
        this.fragment = messagesFragment;
        this.button = materialButton;
    }

    @Override
    public final void onEmojiPopupDismiss() {
        MessagesFragment messagesFragment = this.fragment;
        // requireContext throws if the fragment has detached before the popup closes.
        // ContextCompat.getDrawable resolves the icon against that context's theme.
        this.button.setIcon(ContextCompat.getDrawable(messagesFragment.requireContext(), R.drawable.ic_outline_emoji_emotions_24));
    }
}
