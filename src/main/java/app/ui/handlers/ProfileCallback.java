package app.ui.handlers;

import com.vfame.android.fragments.ProfileFragment;

/**
 * The fragment argument is never stored, so this callback keeps no reference to the fragment.
 */
public class ProfileCallback implements s.f_2<o.k0> {

    public ProfileCallback(ProfileFragment fragment) {
    }

    @Override
    public void b(s.d_2<o.k0> call, s.a0<o.k0> response) {
        if (response != null) {
            final int code = response.a.i;
        }
    }

    @Override
    public void a(s.d_2<o.k0> call, Throwable error) {
    }
}
