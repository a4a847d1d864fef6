/*
 * Finish button handler for the recorder. It finishes the recording with its clips and song,
 * unless video capture is still running or no clip has been recorded. In either of those cases a
 * short toast explains why.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.vfame.android.R;
import com.vfame.android.activities.RecorderActivity;

public final class RecorderClickListener implements View.OnClickListener {
    public final RecorderActivity activity;

    public RecorderClickListener(final RecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        int message;
        // While camera.isTakingVideo() is true, the in-progress error is shown and nothing is finished.
        if (activity.camera.isTakingVideo()) {
            message = R.string.recorder_error_in_progress;
        } else {
            // The early return after finishing keeps the error toast below from showing on
            // success.
            if (!activity.recording.clips.isEmpty()) {
                final RecorderActivity.Recording recording = activity.recording;
                activity.finishRecording(recording.clips, recording.song);
                return;
            }
            message = R.string.recorder_error_no_clips;
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
