/*
 * Back button handler for the followers screen that calls navigateBack on the hosting
 * MainActivity. The cast requires that activity type.
 */
package app.ui.handlers;

import android.view.View;

import com.vfame.android.activities.MainActivity;
import com.vfame.android.fragments.FollowersFragment;

public final class FollowersBackClickListener implements View.OnClickListener {
    public final FollowersFragment fragment;

    @Override
    public final void onClick(View view) {
        ((MainActivity) fragment.requireActivity()).navigateBack();
    }

    public FollowersBackClickListener(FollowersFragment fragment) {
        this.fragment = fragment;
    }
}
