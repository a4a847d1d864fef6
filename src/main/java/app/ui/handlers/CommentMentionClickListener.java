/*
 * Starts a reply to a comment by putting an @username mention into the comment composer. In a
 * logged-in session, the mention is written into the input field inside the composer view. The
 * cursor then moves to its end, the field takes focus and a soft keyboard is requested. Otherwise
 * a short login-required toast appears.
 */
package app.ui.handlers;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.vfame.android.R;
import com.vfame.android.data.models.Comment;
import com.vfame.android.fragments.CommentsFragment;
import androidx.core.content.ContextCompat;

public final class CommentMentionClickListener implements View.OnClickListener {

    public final CommentsFragment.CommentViewHolder owner;

    public final Comment comment;

    public CommentMentionClickListener(CommentsFragment.CommentViewHolder commentViewHolder, Comment comment2) {
        this.owner = commentViewHolder;
        this.comment = comment2;
    }

    @Override
    public final void onClick(View view) {
        CommentsFragment.CommentViewHolder commentViewHolder = this.owner;
        Comment comment2 = this.comment;
        boolean loggedIn = commentViewHolder.fragment.session.isLoggedIn();
        Fragment fragment = commentViewHolder.fragment;
        if (loggedIn) {
            // Example: user name anna gives "@anna " with a trailing space, six characters, so the
            // cursor lands after the space and is ready for typing.
            String mention = "@" + comment2.user.username + " ";
            // getView() must be non-null here, and setText then replaces whatever the input
            // already held.
            EditText input = (EditText) fragment.getView().findViewById(R.id.composer).findViewById(R.id.input);
            input.setText(mention);
            input.setSelection(mention.length());
            input.requestFocus();
            // Focus is requested first because showSoftInput acts on the view that has focus.
            ContextCompat.getSystemService(fragment.requireContext(), InputMethodManager.class).showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        } else {
            Toast.makeText(fragment.requireContext(), R.string.login_required_message, Toast.LENGTH_SHORT).show();
        }
    }
}
