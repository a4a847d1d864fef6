/*
 * Retrofit callback that calls a() on the held object whatever the outcome. It posts a RenderFlag
 * event on the default EventBus only after an HTTP 200 response.
 */
package app.ui.handlers;

import app.geometry.RenderFlag;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import org.greenrobot.eventbus.EventBus;

public class SubmitCallback implements Callback<ResponseBody> {

    public final f.u.a.e_2 loadingDialog;

    public SubmitCallback(ClipDetailFragment clipDetailFragment, f.u.a.e_2 loadingDialog2) {
        this.loadingDialog = loadingDialog2;
    }

    @Override
    public void onFailure(Call<ResponseBody> apiCall, Throwable th) {
        this.loadingDialog.a();
    }

    @Override
    public void onResponse(Call<ResponseBody> apiCall, Response<ResponseBody> apiResponse) {
        // Starting at -1 means a null response never matches 200; other success codes such as 201
        // or 204 post nothing either.
        int i = -1;
        if (apiResponse != null) {
            i = apiResponse.code();
        }
        this.loadingDialog.a();
        if (i == 200) {
            EventBus.getDefault().post(new RenderFlag());
        }
    }
}
