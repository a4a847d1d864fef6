/*
 * Click handler for a comment row. When the session is logged in, it reports the bound comment
 * through MainActivity; otherwise it shows a short login-required toast.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.Comment;
import com.vfame.android.fragments.CommentsFragment;

public final class CommentReplyClickListener implements View.OnClickListener {
    public final CommentsFragment.CommentViewHolder holder;
    public final Comment comment;

    @Override
    public final void onClick(View view) {
        // holder.this$0 is the enclosing CommentsFragment, and its session decides the branch.
        // requireActivity and requireContext throw if that fragment is detached.
        boolean loggedIn = holder.this$0.session.isLoggedIn();
        Fragment fragment = holder.this$0;
        if (loggedIn) {
            // The report is keyed by the type string "comment" and the comment's numeric id.
            int id = comment.id;
            ((MainActivity) fragment.requireActivity()).report("comment", id);
        } else {
            Toast.makeText(fragment.requireContext(), R.string.login_required_message, Toast.LENGTH_SHORT).show();
        }
    }

    public CommentReplyClickListener(CommentsFragment.CommentViewHolder commentViewHolder, Comment comment) {
        this.holder = commentViewHolder;
        this.comment = comment;
    }
}
