/*
 * Opens the sticker picker from the comments screen. A logged-out session gets a short
 * login-required toast. A logged-in session starts StickerPickerActivity for a result with request
 * code 60608, delivered to CommentsFragment's onActivityResult. StickerSelectClickListener places
 * the chosen Sticker under the sticker extra.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.vfame.android.R;
import com.vfame.android.activities.StickerPickerActivity;
import com.vfame.android.fragments.CommentsFragment;

public final class StickerPickerClickListener2 implements View.OnClickListener {

    public final CommentsFragment fragment;

    public StickerPickerClickListener2(CommentsFragment commentsFragment) {
        this.fragment = commentsFragment;
    }

    @Override
    public final void onClick(View view) {
        CommentsFragment commentsFragment = this.fragment;
        if (!commentsFragment.session.isLoggedIn()) {
            Toast.makeText(commentsFragment.requireContext(), R.string.login_required_message, Toast.LENGTH_SHORT).show();
        } else {
            commentsFragment.startActivityForResult(new Intent(commentsFragment.requireContext(), StickerPickerActivity.class), 60608);
        }
    }
}
