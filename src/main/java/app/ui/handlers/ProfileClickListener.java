/*
 * Navigates from a clip detail screen to the profile of the clip's user when clicked.
 */
package app.ui.handlers;

import android.view.View;

import com.vfame.android.activities.MainActivity;

import app.main.ui.OpenProfileAction;

public final class ProfileClickListener implements View.OnClickListener {
    public final ClipDetailFragment fragment;

    public ProfileClickListener(ClipDetailFragment clipDetailFragment) {
        this.fragment = clipDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        ClipDetailFragment clipDetailFragment = this.fragment;
        MainActivity activity = (MainActivity) clipDetailFragment.requireActivity();
        // The id is read at click time, so it reflects whatever user the fragment holds then.
        int id = clipDetailFragment.user.id;
        // Only the user id is passed; the second argument is null.
        OpenProfileAction action = new OpenProfileAction(id, null);
        activity.getNavController().navigate(action);
    }
}
