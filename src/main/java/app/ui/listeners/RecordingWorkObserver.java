/*
 * Watches a WorkManager job's WorkInfo for RecorderActivity. When the job reaches a cancelled,
 * failed or succeeded state it calls a() on the activity's progressDialog. Only a succeeded job
 * goes on to hand the output file to onVideoReady.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.vfame.android.activities.RecorderActivity;

import java.io.File;

public final class RecordingWorkObserver implements Observer {

    public final RecorderActivity activity;
    public final File outputFile;

    public RecordingWorkObserver(RecorderActivity activity, File outputFile) {
        this.activity = activity;
        this.outputFile = outputFile;
    }

    @Override
    public final void onChanged(Object o) {
        RecorderActivity recorderActivity = this.activity;
        File file = this.outputFile;
        WorkInfo workInfo = (WorkInfo) o;
        WorkInfo.State state = workInfo.getState();
        // These are WorkManager's three finished states; ENQUEUED, RUNNING and BLOCKED updates
        // change nothing here.
        if (WorkInfo.State.CANCELLED == state || WorkInfo.State.FAILED == state
                || WorkInfo.State.SUCCEEDED == state) {
            recorderActivity.progressDialog.a();
        }
        // Success also passes the output file's absolute path to onVideoReady.
        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            String outputFilePath = file.getAbsolutePath();
            recorderActivity.onVideoReady(outputFilePath);
        }
    }
}
