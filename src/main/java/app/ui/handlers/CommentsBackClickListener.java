/*
 * Back button handler for the comments screen that asks the hosting MainActivity to navigate back.
 * The cast requires the fragment to be hosted by MainActivity.
 */
package app.ui.handlers;

import android.view.View;

import com.vfame.android.activities.MainActivity;
import com.vfame.android.fragments.CommentsFragment;

public final class CommentsBackClickListener implements View.OnClickListener {
    public final CommentsFragment fragment;

    @Override
    public final void onClick(View view) {
        ((MainActivity) fragment.requireActivity()).navigateBack();
    }

    public CommentsBackClickListener(CommentsFragment fragment) {
        this.fragment = fragment;
    }
}
