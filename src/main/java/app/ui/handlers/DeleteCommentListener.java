/*
 * Holds the comments fragment and the chosen comment's id until the dialog's yes button is
 * pressed. The delete request then uses the fragment's clip id and goes through the fragment's
 * send.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.vfame.android.fragments.CommentsFragment;

/** Yes of the delete dialog: deletes that comment. */
public final class DeleteCommentListener implements DialogInterface.OnClickListener {
    public final CommentsFragment fragment;
    public final int commentId;

    public DeleteCommentListener(CommentsFragment fragment, int commentId) {
        this.fragment = fragment;
        this.commentId = commentId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.send(fragment.api.deleteComment(fragment.clipId, commentId));
    }
}
