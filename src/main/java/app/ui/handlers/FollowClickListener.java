/*
 * Follow button for a row in the followers list. It sends a follow request for that row's user,
 * and FollowCallback, bound to the fragment that owns the adapter, receives the reply.
 */
package app.ui.handlers;

import android.view.View;

import com.vfame.android.MainApplication;
import com.vfame.android.data.models.User;
import com.vfame.android.fragments.FollowersFragment;
import app.paging.sources.api.ContentService;

public final class FollowClickListener implements View.OnClickListener {
    public FollowClickListener(FollowersFragment.FollowersAdapter adapterCallback,
                               User user) {
        this.adapterCallback = adapterCallback;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        FollowersFragment fragment = adapterCallback.this$0;
        int id = user.id;
        MainApplication.retrofit.create(ContentService.class).followUser(id).enqueue(new FollowCallback(fragment));
        // The user is marked as followed and the button is hidden before the server answers, so
        // the row updates without waiting on the network.
        user.followed(true);
        view.setVisibility(View.GONE);
    }

    public final FollowersFragment.FollowersAdapter adapterCallback;
    public final User user;
}
