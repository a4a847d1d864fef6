/*
 * Click handler on one row of the user search results that opens that user's profile in
 * MainActivity by numeric id.
 */
package app.ui.handlers;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.User;

public final class UserProfileClickListener implements View.OnClickListener {
    public final SearchUsersFragment.UserAdapter holder;
    public final User user;

    public UserProfileClickListener(SearchUsersFragment.UserAdapter userHolder, User user) {
        this.holder = userHolder;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        SearchUsersFragment.UserAdapter userHolder = this.holder;
        Fragment fragment = userHolder.this$0;
        // The fragment comes from the adapter's outer-instance field, must still be attached for
        // requireActivity, and must be hosted by MainActivity.
        int id = user.id;
        ((MainActivity) fragment.requireActivity()).showProfile(id);
    }
}
