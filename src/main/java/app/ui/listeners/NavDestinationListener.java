/*
 * Runs on each navigation change in the main screen. It walks the back stack to find the screen
 * just left and, if that was notifications for a logged-in user, tells the activity. It then tints
 * the four nav buttons so at most one is marked selected. When the toolbar flag is on, it also
 * switches the player view between full screen over a transparent nav bar and a space ending above
 * the toolbar.
 */
package app.ui.listeners;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;

import java.util.Iterator;
import androidx.core.widget.ImageViewCompat;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener
{
	public final MainActivity activity;
	public final NavController navController;
	public final ImageButton homeButton;
	/**
	 * Selected and unselected colors are color ints passed straight to ColorStateList.valueOf, not
	 * resource ids.
	 */
	public final int selectedColor;
	public final int unselectedColor;
	public final ImageButton discoverButton;
	public final ImageButton notificationsButton;
	public final ImageButton profileButton;
	/**
	 * Decides whether any layout change happens at all; tinting is done either way.
	 */
	public final boolean showToolbar;
	public final View playerView;
	public final View navBar;

	public NavDestinationListener(MainActivity activity, NavController navController, ImageButton homeButton,
	                              int selectedColor, int unselectedColor, ImageButton discoverButton,
	                              ImageButton notificationsButton, ImageButton profileButton, boolean showToolbar,
	                              View playerView, View navBar)
	{
		this.activity = activity;
		this.navController = navController;
		this.homeButton = homeButton;
		this.selectedColor = selectedColor;
		this.unselectedColor = unselectedColor;
		this.discoverButton = discoverButton;
		this.notificationsButton = notificationsButton;
		this.profileButton = profileButton;
		this.showToolbar = showToolbar;
		this.playerView = playerView;
		this.navBar = navBar;
	}

	@Override
	public void onDestinationChanged(
			NavController controller,
			NavDestination destination,
			Bundle arguments
	)
	{
		final int selectedColor = this.selectedColor;
		final int unselectedColor = this.unselectedColor;
		final boolean showToolbar = this.showToolbar;

		// Find the previous back stack entry, skipping the current one and any graphs
		Iterator<NavBackStackEntry> iterator = navController.getBackStack().descendingIterator();
		// The newest entry is the destination being entered, so it is dropped before looking back.
		if (iterator.hasNext())
			iterator.next();
		NavBackStackEntry previousEntry;
		// Graph entries are skipped; for a stack of graph, discover, notifications, profile, the
		// walk drops profile and stops on notifications.
		do
		{
			if (!iterator.hasNext())
			{
				previousEntry = null;
				break;
			}
			previousEntry = iterator.next();
		}
		while (previousEntry.getDestination() instanceof NavGraph);

		// This fires whenever notifications is the entry below the new one, whether the user went
		// back or moved forward from it.
		if (previousEntry != null && previousEntry.getDestination().getId() == R.id.fragment_notifications
				&& activity.viewModel.isLoggedIn())
			activity.onNotificationsLeft();

		// Home is marked only for the tabbed player; the slider player leaves all four buttons
		// unselected.
		ImageViewCompat.setImageTintList(homeButton,
				ColorStateList.valueOf(destination.getId() == R.id.fragment_player_tabs ? selectedColor : unselectedColor));
		ImageViewCompat.setImageTintList(discoverButton,
				ColorStateList.valueOf(destination.getId() == R.id.fragment_discover ? selectedColor : unselectedColor));
		ImageViewCompat.setImageTintList(notificationsButton, ColorStateList.valueOf(
				destination.getId() == R.id.fragment_notifications ? selectedColor : unselectedColor));
		ImageViewCompat.setImageTintList(profileButton,
				ColorStateList.valueOf(destination.getId() == R.id.fragment_profile ? selectedColor : unselectedColor));

		int destinationId = destination.getId();
		// Both player screens count as full screen; any other destination takes the else branch.
		boolean fullscreen =
				destinationId == R.id.fragment_player_slider || destinationId == R.id.fragment_player_tabs;
		if (fullscreen && showToolbar)
		{
			// The player fills the parent and the nav bar turns transparent, so the bar sits over
			// the video.
			playerView.setLayoutParams(
					new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
							RelativeLayout.LayoutParams.MATCH_PARENT));
			navBar.setBackgroundResource(android.R.color.transparent);
		}
		else
		{
			// Layout is only adjusted when the toolbar flag is set.
			if (!showToolbar)
				return;

			// A height of 0 with the top and above-toolbar rules stretches the player from the top
			// edge down to the toolbar.
			RelativeLayout.LayoutParams layoutParams =
					new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			layoutParams.addRule(RelativeLayout.ABOVE, R.id.toolbar);
			playerView.setLayoutParams(layoutParams);
			// The nav bar gets its solid color back once the player no longer runs under it.
			navBar.setBackgroundResource(R.color.colorNavigationBar);
		}
	}
}
