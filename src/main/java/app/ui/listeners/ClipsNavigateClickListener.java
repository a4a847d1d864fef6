/*
 * Moves the NavController along the action_show_clips action when clicked. The directions object
 * carries only the action id and no arguments.
 */
package app.ui.listeners;

import android.view.View;

import androidx.navigation.NavController;

import com.vfame.android.R;
import androidx.navigation.ActionOnlyNavDirections;

public final class ClipsNavigateClickListener implements View.OnClickListener {
	public final NavController navController;

	public ClipsNavigateClickListener(NavController navController) {
		this.navController = navController;
	}

	@Override public void onClick(View v) {
		navController.navigate(new ActionOnlyNavDirections(R.id.action_show_clips));
	}
}
