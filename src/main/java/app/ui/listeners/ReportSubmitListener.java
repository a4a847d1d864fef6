/*
 * Submit handler for the report form. It shows a blocking progress dialog and clears earlier form
 * errors. It then sends the subject type and id from the launching intent, plus the form's reason
 * and message, through ContentService.report. ReportResultCallback receives both the result and
 * the dialog.
 */
package app.ui.listeners;

import android.view.View;

import com.vfame.android.MainApplication;
import com.vfame.android.R;
import com.vfame.android.activities.ReportActivity;

import app.paging.sources.api.ContentService;
import lib.common.LoadingDialog;

public final class ReportSubmitListener implements View.OnClickListener {
    public final ReportActivity activity;

    public ReportSubmitListener(final ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final LoadingDialog progressDialog = new LoadingDialog(activity);
        progressDialog.setStyle(LoadingDialog.Style.SPIN_INDETERMINATE);
        progressDialog.setLabel(activity.getString(R.string.progress_title));
        progressDialog.setCancellable(false);
        progressDialog.show();
        // Errors are cleared before the request so that old messages do not stay on screen during
        // the new attempt.
        activity.form.errors.postValue(null);
        final String subjectType = activity.getIntent().getStringExtra("subject_type");
        // A missing subject_id extra becomes 0.
        final int subjectId = activity.getIntent().getIntExtra("subject_id", 0);
        final ContentService api = MainApplication.services.get(ContentService.class);
        final ReportActivity.ReportForm form = activity.form;
        api.report(subjectType, subjectId, form.reason, form.message).enqueue(new ReportResultCallback(activity, progressDialog));
    }
}
