/*
 * Retrofit callback for the account-exists check on EmailLoginActivity. A 200 response posts both
 * whether the account exists and that an OTP was sent to the activity's viewModel, then toasts the
 * OTP message. A 422 passes the JSON error body to showValidationErrors, and any other status
 * toasts a network error. Every path, onFailure included, ends by calling a() on progressDialog.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.vfame.android.R;
import com.vfame.android.activities.EmailLoginActivity;
import com.vfame.android.data.models.Exists;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmailExistsCallback implements Callback<Exists> {

    public final EmailLoginActivity activity;
    public final f.u.a.e_2 progressDialog;

    public EmailExistsCallback(EmailLoginActivity activity, f.u.a.e_2 progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<Exists> call, Response<Exists> response) {
        int statusCode;

        // -1 means no toast; only the 200 branch and the other-status branch set a message, so a
        // 422 shows only the validation errors.
        int message = -1;
        if (response != null) {
            statusCode = response.code();
        } else {
            // A null response gets status -1 and so falls into the network-error branch.
            statusCode = -1;
        }
        if (statusCode == 200) {
            boolean exists = response.body().exists;
            this.activity.viewModel.accountExists.postValue(exists);
            this.activity.viewModel.otpSent.postValue(true);
            message = R.string.login_otp_sent_email;
        } else if (statusCode == 422) {
            try {
                String string = response.errorBody().string();
                EmailLoginActivity.showValidationErrors(this.activity, new JSONObject(string));
            } catch (Exception e) {
            }
        } else {
            message = R.string.error_internet;
        }
        if (message != -1) {
            Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
        }
        this.progressDialog.a();
    }

    @Override
    public void onFailure(Call<Exists> call, Throwable t) {
        Toast.makeText(this.activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
        this.progressDialog.a();
    }
}
