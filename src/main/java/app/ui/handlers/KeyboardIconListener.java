/*
 * Switches the comment box's toggle button to a keyboard icon when the emoji popup is shown;
 * EmojiIconListener sets the emoji icon back on dismissal.
 */
package app.ui.handlers;

import com.google.android.material.button.MaterialButton;
import com.vfame.android.R;
import com.vfame.android.fragments.CommentsFragment;
import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener;

public final class KeyboardIconListener implements OnEmojiPopupShownListener {
    public final CommentsFragment fragment;
    public final MaterialButton button;

    public KeyboardIconListener(CommentsFragment fragment, MaterialButton button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public final void onEmojiPopupShown() {
        // requireContext throws IllegalStateException if the fragment has detached before the
        // popup appears.
        button.setIcon(fragment.requireContext().getDrawable(R.drawable.ic_baseline_keyboard_24));
    }
}
