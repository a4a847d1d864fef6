/*
 * Puts the emoji icon back on the comment box's toggle button when the emoji popup closes,
 * reversing what KeyboardIconListener sets when the popup opens.
 */
package app.ui.handlers;

import com.google.android.material.button.MaterialButton;
import com.vfame.android.R;
import com.vfame.android.fragments.CommentsFragment;
import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener;

public final class EmojiIconListener implements OnEmojiPopupDismissListener {
    public final CommentsFragment fragment;
    public final MaterialButton button;

    public EmojiIconListener(CommentsFragment fragment, MaterialButton button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public final void onEmojiPopupDismiss() {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the dismissal arrives.
        button.setIcon(fragment.requireContext().getDrawable(R.drawable.ic_outline_emoji_emotions_24));
    }
}
