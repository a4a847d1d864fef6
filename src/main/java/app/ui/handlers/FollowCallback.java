package app.ui.handlers;

import com.vfame.android.fragments.FollowersFragment;

/** The answer to a follow from the followers list; the row already shows the follow. */
public class FollowCallback implements s.f_2<o.k0> {
    public FollowCallback(FollowersFragment fragment) {
    }

    @Override
    public void b(s.d_2<o.k0> call, s.a0<o.k0> response) {
    }

    @Override
    public void a(s.d_2<o.k0> call, Throwable t) {
    }
}
