package app.ui.handlers;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.navigation.ActionOnlyNavDirections;

import com.vfame.android.MainApplication;
import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.User;
import com.vfame.android.data.models.Wrappers;
import com.vfame.android.fragments.ProfileFragment;

import app.MessagesDirections;
import app.paging.sources.api.ContentService;

/** Does what a profile menu item says. */
public class ProfileMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ProfileFragment fragment;

    public ProfileMenuItemClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        MainActivity activity = (MainActivity) fragment.requireActivity();
        User user = fragment.viewModel.user.d();
        int id = item.getItemId();
        ContentService api = MainApplication.retrofit.create(ContentService.class);
        if (user == null) {
            return false;
        } else if (id == R.id.settings) {
            activity.getNavController().navigate(new ActionOnlyNavDirections(R.id.action_show_settings));
        } else if (id == R.id.wallet) {
            new WalletClickListener(fragment).onClick(null);
        } else if (id == R.id.drafts) {
            activity.getNavController().navigate(new ActionOnlyNavDirections(R.id.action_show_drafts));
        } else if (id == R.id.share) {
            activity.openSharingSheet(user);
        } else if (id == R.id.report) {
            activity.report("user", user.id);
        } else if (id == R.id.edit_profile || id == R.id.verification) {
            activity.getNavController().navigate(id == R.id.edit_profile ? R.id.fragment_edit_profile
                    : R.id.fragment_request_verification, null);
        } else if (id != R.id.message && id != R.id.block) {
            return false;
        } else if (!activity.viewModel.isLoggedIn()) {
            activity.showLogin();
        } else if (id == R.id.message) {
            // The chat with this user, started if there is none yet.
            api.getThreadWith(user.id).E(new s.f_2<Wrappers.Single<com.vfame.android.data.models.Thread>>() {
                @Override
                public void b(s.d_2<Wrappers.Single<com.vfame.android.data.models.Thread>> call,
                              s.a0<Wrappers.Single<com.vfame.android.data.models.Thread>> response) {
                    if (response.a() && fragment.isAdded())
                        activity.getNavController().f(new MessagesDirections("@" + user.username, response.b.data.id, null));
                }

                @Override
                public void a(s.d_2<Wrappers.Single<com.vfame.android.data.models.Thread>> call, Throwable t) {
                }
            });
        } else if (user.blocking) {
            api.unblockUser(user.id).E(new ProfileBlockCallback(fragment, user));
        } else {
            api.blockUser(user.id).E(new ProfileCallback(fragment));
            user.blocking = true;
            fragment.viewModel.userLive.l(user);
        }
        return true;
    }
}
