package app.ui.listeners;

import android.widget.Toast;

import com.vfame.android.R;
import com.vfame.android.activities.ReportActivity;

import org.json.JSONException;
import org.json.JSONObject;

import lib.common.LoadingDialog;

public final class ReportResultCallback implements s.f_2<o.k0> {
    public final ReportActivity activity;
    public final LoadingDialog progressDialog;

    public ReportResultCallback(ReportActivity activity, LoadingDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void b(s.d_2<o.k0> call, s.a0<o.k0> response) {
        progressDialog.dismiss();
        if (response.a()) {
            Toast.makeText(activity, R.string.message_report_sent, Toast.LENGTH_SHORT).show();
            activity.finish();
        } else try {
            activity.form.errors.l(new JSONObject(response.c.k()).getString("message"));
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void a(s.d_2<o.k0> call, Throwable t) {
        progressDialog.dismiss();
        activity.form.errors.l(activity.getString(R.string.error_internet));
    }
}
