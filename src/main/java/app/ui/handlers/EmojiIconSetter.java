package app.ui.handlers;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.vfame.android.R;
import com.vfame.android.fragments.MessagesFragment;

/**
 * Swaps the message button's icon back to the emoji drawable when a() is called.
 */
public final class EmojiIconSetter implements f.d0.a.z.d_2 {
    public final MessagesFragment fragment;
    public final MaterialButton button;

    public EmojiIconSetter(MessagesFragment messagesFragment, MaterialButton materialButton) {
        this.fragment = messagesFragment;
        this.button = materialButton;
    }

    @Override
    public final void a() {
        MessagesFragment messagesFragment = this.fragment;
        // requireContext throws if the fragment is detached, so this must only run while attached.
        this.button.setIcon(ContextCompat.getDrawable(messagesFragment.requireContext(), R.drawable.ic_outline_emoji_emotions_24));
    }
}
