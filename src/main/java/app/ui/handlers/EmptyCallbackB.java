package app.ui.handlers;

public class EmptyCallbackB implements s.f_2<o.k0> {
    public EmptyCallbackB(ClipDetailFragment clipDetailFragment) {
    }

    @Override
    public void a(s.d_2<o.k0> apiCall, Throwable th) {
    }

    /**
     * Both outcomes are ignored, and the fragment argument is not kept.
     */
    @Override
    public void b(s.d_2<o.k0> apiCall, s.a0<o.k0> apiResponse) {
        if (apiResponse != null) {
            int i = apiResponse.a.i;
        }
    }
}
