/*
 * Confirms deletion of the upload screen's draft. The draft is deleted through
 * UploadActivity.drafts(), then the activity finishes and reports RESULT_OK to whatever started
 * it.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.vfame.android.activities.UploadActivity;

public final class ConfirmDeleteDraftListener implements DialogInterface.OnClickListener {
    public final UploadActivity activity;

    public ConfirmDeleteDraftListener(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UploadActivity.drafts().deleteDraft(activity.draft);
        // The result is set before finish so the caller receives it.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
