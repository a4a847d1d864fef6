/*
 * Builds and shows the profile screen's popup menu at click time.
 */
package app.ui.handlers;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.vfame.android.R;
import com.vfame.android.data.models.User;
import com.vfame.android.fragments.ProfileFragment;

public final class ProfileMenuClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileMenuClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        User user = fragment.viewModel.userLive.getValue();
        // With no loaded user, or someone else's profile, this gives guest_profile_menu. Your own
        // profile gives auth_profile_menu_verified when verified, and auth_profile_menu otherwise.
        int menuRes = user != null && user.me ? user.verified ? R.menu.auth_profile_menu_verified : R.menu.auth_profile_menu
                : R.menu.guest_profile_menu;
        // Anchoring to the clicked view places the popup beside it; taps on menu items go to
        // ProfileMenuItemClickListener.
        PopupMenu menu = new PopupMenu(fragment.requireContext(), view);
        menu.getMenuInflater().inflate(menuRes, menu.getMenu());
        menu.setOnMenuItemClickListener(new ProfileMenuItemClickListener(fragment));
        menu.show();
    }
}
