/*
 * Retrofit callback for a response-body request from the clip detail screen. Neither failure nor
 * response changes any UI or state, and the fragment passed in is not stored.
 */
package app.ui.handlers;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmptyCallback implements Callback<ResponseBody> {
    public EmptyCallback(ClipDetailFragment clipDetailFragment) {
    }

    @Override
    public void onFailure(Call<ResponseBody> apiCall, Throwable th) {
    }

    @Override
    public void onResponse(Call<ResponseBody> apiCall, Response<ResponseBody> apiResponse) {
        if (apiResponse != null) {
            int i = apiResponse.code();
        }
    }
}
