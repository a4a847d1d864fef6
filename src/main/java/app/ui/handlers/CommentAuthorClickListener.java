/*
 * Click handler bound to one comment's author in the comments list; a tap opens that author's
 * profile in MainActivity.
 */
package app.ui.handlers;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.Comment;
import com.vfame.android.fragments.CommentsFragment;

public final class CommentAuthorClickListener implements View.OnClickListener {
    public final CommentsFragment.CommentsAdapter adapter;
    public final Comment comment;

    public CommentAuthorClickListener(CommentsFragment.CommentsAdapter commentsAdapter, Comment comment) {
        this.adapter = commentsAdapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        CommentsFragment.CommentsAdapter commentsAdapter = this.adapter;
        Fragment fragment = commentsAdapter.this$0;
        // The adapter's outer fragment supplies the activity. requireActivity throws if the
        // fragment is detached, and the cast requires MainActivity as the host.
        int id = comment.user.id;
        ((MainActivity) fragment.requireActivity()).showProfile(id);
    }
}
