/*
 * Runnable that takes the Token from a stored Retrofit response body and passes it to saveToken on
 * the MainActivity held by the given MainTokenCallback.
 */
package app.ui.listeners;

import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.Token;

import retrofit2.Response;

public final class TokenSaveTask implements Runnable {

    public final MainTokenCallback host;
    public final Response tokenResponse;

    public TokenSaveTask(MainTokenCallback host, Response tokenResponse) {
        this.host = host;
        this.tokenResponse = tokenResponse;
    }

    @Override
    public final void run() {
        MainTokenCallback mainTokenCallback = this.host;
        Response apiResponse = this.tokenResponse;
        MainActivity mainActivity = mainTokenCallback.activity;
        // The unchecked cast needs a Token body; a null body is passed on as null.
        Token token = (Token) apiResponse.body();
        mainActivity.saveToken(token);
    }
}
