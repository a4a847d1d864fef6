/*
 * Handles the delete control on a comment row. For a logged-in session it shows a confirmation
 * dialog. The positive button of that dialog runs DeleteCommentListener with the fragment and the
 * comment id, and the negative button uses CancelDialogListener4. Otherwise it shows a short
 * login-required toast. The click itself deletes nothing; the deletion starts only from the
 * dialog's positive button.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.Toast;

import com.vfame.android.R;
import com.vfame.android.data.models.Comment;
import com.vfame.android.fragments.CommentsFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class CommentDeleteClickListener implements View.OnClickListener {

    public final CommentsFragment.CommentViewHolder owner;

    public final Comment comment;

    public CommentDeleteClickListener(CommentsFragment.CommentViewHolder commentViewHolder, Comment comment2) {
        this.owner = commentViewHolder;
        this.comment = comment2;
    }

    @Override
    public final void onClick(View view) {
        CommentsFragment.CommentViewHolder commentViewHolder = this.owner;
        Comment comment2 = this.comment;
        if (commentViewHolder.fragment.session.isLoggedIn()) {
            // Only the comment id is handed on to the delete handler, not the Comment itself.
            int i = comment2.id;
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(commentViewHolder.fragment.requireContext());
            builder.setMessage(R.string.confirmation_delete_comment);
            builder.setNegativeButton(R.string.cancel_button, CancelDialogListener4.INSTANCE);
            builder.setPositiveButton(R.string.yes_button, new DeleteCommentListener(commentViewHolder.fragment, i));
            builder.show();
            // Returning here keeps the login-required toast limited to the logged-out path.
            return;
        }
        Toast.makeText(commentViewHolder.fragment.requireContext(), R.string.login_required_message, Toast.LENGTH_SHORT).show();
    }
}
