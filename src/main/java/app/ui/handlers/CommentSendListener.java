/*
 * Send button handler for comments: logged-out users get a toast, and logged-in users have
 * non-empty input sent and the field cleared.
 */
package app.ui.handlers;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.vfame.android.R;
import com.vfame.android.fragments.CommentsFragment;

public final class CommentSendListener implements View.OnClickListener {

    public final CommentsFragment fragment;
    public final EditText input;

    public CommentSendListener(final CommentsFragment fragment, final EditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public final void onClick(final View view) {

        // The login check comes first, so a logged-out tap keeps the typed text.
        if (!fragment.mainViewModel.isLoggedIn()) {
            Toast.makeText(fragment.requireContext(), R.string.login_required_message, Toast.LENGTH_SHORT).show();
            return;
        }

        final Editable text = input.getText();
        // isEmpty checks only for null or zero length, so text made only of spaces is still sent.
        if (!TextUtils.isEmpty(text)) {
            fragment.sendComment(text);
            // Cleared only after sendComment has received the Editable.
            input.setText(null);
        }
    }

}
