package app.ui.handlers;

import android.view.View;

import com.vfame.android.activities.MainActivity;
import com.vfame.android.fragments.ProfileFragment;

public final class ProfileUserClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    @Override
    public final void onClick(View view) {
        // The menu opens only when user.getValue() is non-null; otherwise the click does nothing.
        if (fragment.viewModel.user.getValue() != null) {
            ((MainActivity) fragment.requireActivity()).showProfileMenu();
        }
    }

    public ProfileUserClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }
}
