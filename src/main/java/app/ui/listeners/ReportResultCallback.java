/*
 * Handles the answer to a report submission. The progress dialog is dismissed in every case.
 * Success shows a toast and closes the report screen, while a server error or a failed call puts a
 * message into the form's errors LiveData.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.vfame.android.R;
import com.vfame.android.activities.ReportActivity;

import org.json.JSONException;
import org.json.JSONObject;

import lib.common.LoadingDialog;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReportResultCallback implements Callback<ResponseBody> {
    public final ReportActivity activity;
    public final LoadingDialog progressDialog;

    public ReportResultCallback(ReportActivity activity, LoadingDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        progressDialog.dismiss();
        if (response.isSuccessful()) {
            Toast.makeText(activity, R.string.message_report_sent, Toast.LENGTH_SHORT).show();
            activity.finish();
        } else try {
            // The error body is parsed as JSON and its "message" string is shown. A body that
            // isn't JSON or lacks "message" throws JSONException, which leaves the errors
            // unchanged.
            activity.form.errors.setValue(new JSONObject(response.errorBody().string()).getString("message"));
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        progressDialog.dismiss();
        // No answer came back at all, so the generic connection error is shown instead of a server
        // message.
        activity.form.errors.setValue(activity.getString(R.string.error_internet));
    }
}
