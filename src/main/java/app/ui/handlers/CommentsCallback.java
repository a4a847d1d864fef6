package app.ui.handlers;

import app.paging.sources.CommentsSource;
import com.vfame.android.fragments.CommentsFragment;

/**
 * Closes the progress dialog on every outcome and reloads comments after a 200.
 */
public class CommentsCallback implements s.f_2<o.k0> {
    public final CommentsFragment fragment;
    public final f.u.a.e_2 progressDialog;

    public CommentsCallback(CommentsFragment fragment, f.u.a.e_2 progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void b(s.d_2<o.k0> call, s.a0<o.k0> response) {
        // A null response gives code -1, so no reload.
        int code = response == null ? -1 : response.a.i;
        // Exactly 200 triggers the reload. Other 2xx codes such as 201 do not.
        if (code == 200) {
            CommentsSource controller = (CommentsSource) fragment.viewModel.pager.controller.d();
            if (controller != null) {
                controller.b();
            }
        }
        progressDialog.a();
    }

    @Override
    public void a(s.d_2<o.k0> call, Throwable t) {
        progressDialog.a();
    }
}
