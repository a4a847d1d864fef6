/*
 * Implements Retrofit's Callback for responses with a raw okhttp ResponseBody, and is constructed
 * with a FeedItemFragment.
 */
package app.ui.handlers;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileResponseCallback implements Callback<ResponseBody> {

    public ProfileResponseCallback(FeedItemFragment fragment) {
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response != null) {
            final int code = response.code();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable error) {
    }
}
