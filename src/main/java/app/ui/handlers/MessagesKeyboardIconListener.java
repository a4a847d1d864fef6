/*
 * Shows a keyboard icon on the messages screen's button once the emoji popup appears;
 * KeyboardIconListener makes the same switch for comments.
 */
package app.ui.handlers;

import com.google.android.material.button.MaterialButton;
import com.vfame.android.R;
import com.vfame.android.fragments.MessagesFragment;
import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener;

public final class MessagesKeyboardIconListener implements OnEmojiPopupShownListener {
    public final MessagesFragment fragment;
    public final MaterialButton button;

    public MessagesKeyboardIconListener(MessagesFragment fragment, MaterialButton button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public final void onEmojiPopupShown() {
        // requireContext throws if the fragment detached before the popup was shown.
        button.setIcon(fragment.requireContext().getDrawable(R.drawable.ic_baseline_keyboard_24));
    }
}
