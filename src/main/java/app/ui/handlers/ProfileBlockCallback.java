package app.ui.handlers;

import com.vfame.android.data.models.User;
import com.vfame.android.fragments.ProfileFragment;

/**
 * Marks the user as no longer blocked once the server confirms.
 */
public class ProfileBlockCallback implements s.f_2<o.k0> {
    public final ProfileFragment fragment;
    public final User user;

    public ProfileBlockCallback(ProfileFragment fragment, User user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public void b(s.d_2<o.k0> call, s.a0<o.k0> response) {
        int code = response == null ? -1 : response.a.i;
        // Only a successful response changes state. Other responses leave the profile as it was.
        if (response != null && response.a()) {
            user.blocking = false;
            // The same User object is published again after its flag changes.
            fragment.viewModel.userLive.j(user);
            fragment.refreshProfile();
        }
    }

    @Override
    public void a(s.d_2<o.k0> call, Throwable t) {

    }
}
