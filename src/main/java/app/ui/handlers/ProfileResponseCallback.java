package app.ui.handlers;

/**
 * The fragment argument is never stored, so this callback keeps no reference to it.
 */
public class ProfileResponseCallback implements s.f_2<o.k0> {

    public ProfileResponseCallback(FeedItemFragment fragment) {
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
