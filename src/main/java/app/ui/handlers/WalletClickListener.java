/*
 * Navigates to the wallet through the action_show_wallet action, which carries no arguments. The
 * fragment must be attached to a MainActivity, whose nav controller performs the navigation.
 */
package app.ui.handlers;

import android.view.View;

import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.fragments.ProfileFragment;
import androidx.navigation.ActionOnlyNavDirections;

public final class WalletClickListener implements android.view.View.OnClickListener {
  public final ProfileFragment fragment;

  @Override
  public final void onClick(View p1) {
    MainActivity activity = (MainActivity) fragment.requireActivity();
    ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_show_wallet);
    activity.getNavController().navigate(directions);
  }

  public WalletClickListener(ProfileFragment fragment) {
    this.fragment = fragment;
  }
}
