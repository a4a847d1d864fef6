/*
 * Retrofit callback for the email login request on EmailLoginActivity. A successful response
 * returns the Token as the activity result and finishes the activity. A 422 shows validation
 * errors from the JSON error body, other codes toast a server error, and a network failure toasts
 * an internet error.
 */
package app.ui.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.vfame.android.R;
import com.vfame.android.activities.EmailLoginActivity;
import com.vfame.android.data.models.Token;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmailLoginCallback implements Callback<Token> {

    public final EmailLoginActivity activity;
    public final f.u.a.e_2 progressDialog;

    public EmailLoginCallback(EmailLoginActivity activity, f.u.a.e_2 progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<Token> call, Response<Token> response) {
        // a() is called before any branch, so it runs even for a null response, which otherwise
        // does nothing.
        this.progressDialog.a();
        if (response != null) {
            if (response.isSuccessful()) {
                Intent intent = new Intent();
                intent.putExtra("token", response.body());
                // -1 is Activity.RESULT_OK, and the Token travels under the "token" extra.
                this.activity.setResult(-1, intent);
                this.activity.finish();
            } else if (response.code() == 422) {
                try {
                    String string = response.errorBody().string();
                    EmailLoginActivity.showValidationErrors(this.activity, new JSONObject(string));
                } catch (Exception e) {
                }
            } else {
                Toast.makeText(this.activity, R.string.error_server, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<Token> call, Throwable t) {
        Toast.makeText(this.activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
        this.progressDialog.a();
    }
}
