/*
 * Retrofit callback that calls fragment.refresh() once the server answers with a successful
 * status. An unsuccessful code leaves the screen unchanged.
 */
package app.ui.handlers;

import com.vfame.android.fragments.MessagesFragment;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessagesReloadCallback implements Callback<ResponseBody> {
    public final MessagesFragment fragment;

    public MessagesReloadCallback(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response != null) {
            int code = response.code();
        }
        // Refresh runs only on a non-null response that isSuccessful().
        if (response != null && response.isSuccessful()) {
            this.fragment.refresh();
        }
    }

    /**
     * A network failure is ignored, with no retry and no message.
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
    }
}
