/*
 * Completes a comment request. On HTTP 200 the current comments source is invalidated so the pager
 * reloads. On every response and on failure, progressDialog.a() is called once the call ends.
 */
package app.ui.handlers;

import app.paging.sources.CommentsSource;
import com.vfame.android.fragments.CommentsFragment;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentsCallback implements Callback<ResponseBody> {
    public final CommentsFragment fragment;
    public final f.u.a.e_2 progressDialog;

    public CommentsCallback(CommentsFragment fragment, f.u.a.e_2 progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        int code = response == null ? -1 : response.code();
        // Only exactly 200 triggers the reload; other 2xx codes skip it.
        if (code == 200) {
            CommentsSource controller = (CommentsSource) fragment.viewModel.pager.controller.getValue();
            // The controller LiveData may hold null, in which case the reload is skipped.
            if (controller != null) {
                controller.invalidate();
            }
        }
        progressDialog.a();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        progressDialog.a();
    }
}
