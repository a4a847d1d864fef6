/*
 * Retrofit callback for a notifications request. It keeps no reference to the fragment it receives
 * and changes no state on success or failure, only reading the status code of a non-null response.
 */
package app.ui.handlers;

import com.vfame.android.fragments.NotificationsFragment;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsLoggingCallback implements Callback<ResponseBody> {
    public NotificationsLoggingCallback(NotificationsFragment notificationsFragment) {
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response != null) {
            int code = response.code();
        }
    }
}
