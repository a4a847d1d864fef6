package app.ui.handlers;

/**
 * Both outcomes are ignored, and the fragment argument is not kept.
 */
public class EmptyCallback implements s.f_2<o.k0> {
    public EmptyCallback(ClipDetailFragment clipDetailFragment) {
    }

    @Override
    public void a(s.d_2<o.k0> apiCall, Throwable th) {
    }

    @Override
    public void b(s.d_2<o.k0> apiCall, s.a0<o.k0> apiResponse) {
        if (apiResponse != null) {
            int i = apiResponse.a.i;
        }
    }
}
