/*
 * On click, shows the loaded user's profile photo by navigating with a ShowPhotoAction. The action
 * is titled with the username prefixed by '@', so user123 gives "@user123".
 */
package app.ui.handlers;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.User;
import com.vfame.android.fragments.ProfileFragment;

import app.ShowPhotoAction;

public final class ShareProfileClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    @Override
    public final void onClick(View view) {
        User user = fragment.viewModel.user.getValue();
        // Nothing happens until the user is loaded and has a non-empty photo string; a null or
        // empty photo leaves the click ignored.
        if (user != null && !TextUtils.isEmpty(user.photo)) {
            MainActivity activity = (MainActivity) fragment.requireActivity();
            String title = new StringBuilder().append('@').append(user.username).toString();
            Uri uri = Uri.parse(user.photo);
            ShowPhotoAction action = new ShowPhotoAction(title, uri, null);
            activity.getNavController().navigate(action);
        }
    }

    public ShareProfileClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }
}
