/*
 * Click handler for the profile entry: with a logged-in session it navigates by
 * action_show_profile_self in the given NavController, and otherwise MainActivity shows its login
 * UI.
 */
package app.ui.listeners;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;

public final class ProfileNavClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final NavController navController;

    public ProfileNavClickListener(MainActivity activity, NavController navController) {
        this.activity = activity;
        this.navController = navController;
    }

    @Override
    public final void onClick(View v) {
        MainActivity mainActivity = this.activity;
        // The session is checked at click time, so logging in later changes what the same listener
        // does.
        if (mainActivity.session.isLoggedIn()) {
            navController.navigate(new ActionOnlyNavDirections(R.id.action_show_profile_self));
        } else {
            mainActivity.showLogin();
        }
    }
}
