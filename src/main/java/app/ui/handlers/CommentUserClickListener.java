/*
 * Click handler for the user shown on one comment row; tapping it opens that user's profile by
 * numeric id.
 */
package app.ui.handlers;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.Comment;
import com.vfame.android.fragments.CommentsFragment;

public final class CommentUserClickListener implements View.OnClickListener {
    public final CommentsFragment.CommentsAdapter adapter;
    public final Comment comment;

    public CommentUserClickListener(CommentsFragment.CommentsAdapter commentsAdapter, Comment comment) {
        this.adapter = commentsAdapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        CommentsFragment.CommentsAdapter commentsAdapter = this.adapter;
        Fragment fragment = commentsAdapter.this$0;
        // The fragment is reached through the adapter's outer-instance field. It must still be
        // attached, or requireActivity throws, and its host must be MainActivity for the cast.
        int id = comment.user.id;
        ((MainActivity) fragment.requireActivity()).showProfile(id);
    }
}
