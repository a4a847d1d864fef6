package app.ui.handlers;

import app.geometry.RenderFlag;

public class SubmitCallback implements s.f_2<o.k0> {

    public final f.u.a.e_2 loadingDialog;

    public SubmitCallback(ClipDetailFragment clipDetailFragment, f.u.a.e_2 loadingDialog2) {
        this.loadingDialog = loadingDialog2;
    }

    /**
     * A transport failure only closes the dialog; nothing is posted.
     */
    @Override
    public void a(s.d_2<o.k0> apiCall, Throwable th) {
        this.loadingDialog.a();
    }

    @Override
    public void b(s.d_2<o.k0> apiCall, s.a0<o.k0> apiResponse) {
        // -1 stands for a missing response, so only a real HTTP 200 posts RenderFlag.
        int i = -1;
        if (apiResponse != null) {
            i = apiResponse.a.i;
        }
        this.loadingDialog.a();
        if (i == 200) {
            q.b.a.c_2.b().h(new RenderFlag());
        }
    }
}
