/*
 * Click handler that follows the shown user when it can, and otherwise opens that user.
 */
package app.ui.handlers;

import android.view.View;

import com.vfame.android.data.models.User;

public final class FollowClickListener2 implements View.OnClickListener {
    public final UserActionsPresenter presenter;

    public FollowClickListener2(UserActionsPresenter userActionsPresenter) {
        this.presenter = userActionsPresenter;
    }

    @Override
    public final void onClick(View view) {
        UserActionsPresenter userActionsPresenter = this.presenter;
        // It follows only when the session is logged in, the user is not the current user and is
        // not yet followed. Every other case, including a logged-out session, falls through to
        // openUser.
        if (userActionsPresenter.session.isLoggedIn()) {
            User user = userActionsPresenter.content.user;
            if (!user.me && !user.followed()) {
                userActionsPresenter.follow();
                return;
            }
        }
        userActionsPresenter.openUser();
    }
}
