/*
 * Watches the state of a merge work request. Once the work leaves ENQUEUED and RUNNING, whether it
 * succeeded, failed, was cancelled or is blocked, the loading dialog is dismissed. Only SUCCEEDED
 * goes on to hand the merged file to the trimmer screen.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.vfame.android.activities.TrimmerActivity;

import java.io.File;

import lib.common.LoadingDialog;

public final class MergedVideoObserver implements Observer<WorkInfo> {
    public final TrimmerActivity activity;
    public final LoadingDialog dialog;
    public final File mergedFile;

    public MergedVideoObserver(TrimmerActivity activity, LoadingDialog dialog, File mergedFile) {
        this.activity = activity;
        this.dialog = dialog;
        this.mergedFile = mergedFile;
    }

    @Override
    public void onChanged(WorkInfo info) {
        if (info.mState != WorkInfo.State.ENQUEUED && info.mState != WorkInfo.State.RUNNING)
            dialog.dismiss();
        // Runs after the dismissal, so the dialog is already gone when proceed starts the next
        // step.
        if (info.mState == WorkInfo.State.SUCCEEDED)
            activity.proceed(mergedFile);
    }
}
