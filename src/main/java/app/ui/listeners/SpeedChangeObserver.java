/*
 * Observes the speed-change work of one recorded segment. The cancelled, failed and succeeded
 * states call activity.progress.a(). Only success then appends a new Segment for speedFile to the
 * activity's recording.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.vfame.android.activities.RecorderActivity;

import java.io.File;

/** Follows the speed work of a segment: the HUD closes when it ends, and success keeps the re-timed segment. */
public final class SpeedChangeObserver implements Observer<WorkInfo> {
    public final RecorderActivity activity;
    public final File speedFile;
    /**
     * The duration is stored exactly as passed in; the observer does not measure the new file.
     */
    public final long duration;

    public SpeedChangeObserver(RecorderActivity activity, File speedFile, long duration) {
        this.activity = activity;
        this.speedFile = speedFile;
        this.duration = duration;
    }

    @Override
    public void onChanged(WorkInfo workInfo) {
        // BLOCKED, ENQUEUED and RUNNING fail both checks and change nothing, so repeated progress
        // updates are harmless.
        if (workInfo.getState() == WorkInfo.State.CANCELLED || workInfo.getState() == WorkInfo.State.FAILED
                || workInfo.getState() == WorkInfo.State.SUCCEEDED)
            activity.progress.a();
        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            RecorderActivity.Segment segment = new RecorderActivity.Segment();
            segment.path = speedFile.getAbsolutePath();
            segment.duration = duration;
            // Appended, so the new segment follows any already recorded.
            activity.recording.segments.add(segment);
        }
    }
}
