/*
 * Opens the notifications screen through the nav action when the user is logged in, and the
 * activity's login flow otherwise.
 */
package app.ui.listeners;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;

public final class NotificationsClickListener implements View.OnClickListener
{
	public final MainActivity activity;
	public final NavController navController;

	public NotificationsClickListener(MainActivity activity, NavController navController)
	{
		this.activity = activity;
		this.navController = navController;
	}

	@Override
	public void onClick(View v)
	{

		// The login check runs on each click, so a user who logs in later reaches the screen on
		// the next tap.
		if (activity.viewModel.isLoggedIn())
		{
			final ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_show_notifications);
			navController.navigate(action);
		}
		else
			activity.showLogin();
	}
}
