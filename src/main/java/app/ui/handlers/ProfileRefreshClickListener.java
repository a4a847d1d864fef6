/*
 * Triggers a profile refresh on click.
 */
package app.ui.handlers;

import android.view.View;

import com.vfame.android.fragments.ProfileFragment;

public final class ProfileRefreshClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileRefreshClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // true is the only value this listener ever passes to refresh.
        fragment.refresh(true);
    }
}
