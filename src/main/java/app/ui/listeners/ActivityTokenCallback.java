/*
 * Retrofit callback for a token request: a successful response is handed to the activity's handler
 * as a TokenSaveRunnable, so saving runs on that handler's thread, while null or unsuccessful
 * responses and failures are ignored.
 */
package app.ui.listeners;

import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.Token;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityTokenCallback implements Callback<Token> {
    public final MainActivity activity;

    public ActivityTokenCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Call<Token> call, final Response<Token> response) {
        if (response != null && response.isSuccessful()) {
            this.activity.handler.post(new TokenSaveRunnable(this, response));
        }
    }

    @Override
    public void onFailure(final Call<Token> call, final Throwable t) {
    }
}
