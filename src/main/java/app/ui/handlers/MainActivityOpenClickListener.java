/*
 * On click, sends the user from the profile fragment to MainActivity's main screen.
 */
package app.ui.handlers;

import android.view.View;

import com.vfame.android.activities.MainActivity;
import com.vfame.android.fragments.ProfileFragment;

public final class MainActivityOpenClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public MainActivityOpenClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The cast fails with ClassCastException if the profile fragment is hosted by any other
     * activity.
     */
    @Override
    public final void onClick(View view) {
        ((MainActivity)fragment.requireActivity()).openMainScreen();
    }
}
