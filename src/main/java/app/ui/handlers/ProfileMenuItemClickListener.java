/*
 * Handles the profile screen's popup menu by item id, acting on the user currently in the
 * fragment's view model. Navigation items go through MainActivity's NavController. Message and
 * block require a login and then call ContentService. The method returns false, leaving the click
 * unhandled, when no user is loaded yet or the id matches no branch.
 */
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
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Does what a profile menu item says. */
public class ProfileMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ProfileFragment fragment;

    public ProfileMenuItemClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        MainActivity activity = (MainActivity) fragment.requireActivity();
        User user = fragment.viewModel.user.getValue();
        int id = item.getItemId();
        ContentService api = MainApplication.retrofit.create(ContentService.class);
        // Until a user is loaded, every item is left unhandled, including settings and drafts.
        if (user == null) {
            return false;
        } else if (id == R.id.settings) {
            activity.getNavController().navigate(new ActionOnlyNavDirections(R.id.action_show_settings));
        } else if (id == R.id.wallet) {
            // WalletClickListener is invoked directly, with null passed as its view.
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
            // Not logged in: the login screen opens and the click still counts as handled.
            activity.showLogin();
        } else if (id == R.id.message) {
            // The chat with this user, started if there is none yet.
            api.getThreadWith(user.id).enqueue(new Callback<Wrappers.Single<com.vfame.android.data.models.Thread>>() {
                @Override
                public void onResponse(Call<Wrappers.Single<com.vfame.android.data.models.Thread>> call,
                              Response<Wrappers.Single<com.vfame.android.data.models.Thread>> response) {
                    // If the fragment is gone by the time the thread arrives, nothing happens. A
                    // failed request is dropped without any message.
                    if (response.isSuccessful() && fragment.isAdded())
                        activity.getNavController().navigate(new MessagesDirections("@" + user.username, response.body().data.id, null));
                }

                @Override
                public void onFailure(Call<Wrappers.Single<com.vfame.android.data.models.Thread>> call, Throwable t) {
                }
            });
        } else if (user.blocking) {
            // An unblock only sends the request and leaves user unchanged here, unlike the block
            // branch below.
            api.unblockUser(user.id).enqueue(new ProfileBlockCallback(fragment, user));
        } else {
            api.blockUser(user.id).enqueue(new ProfileCallback(fragment));
            // A block shows at once: blocking is set and the same User object is republished
            // before the answer reaches ProfileCallback.
            user.blocking = true;
            fragment.viewModel.userLive.setValue(user);
        }
        return true;
    }
}
