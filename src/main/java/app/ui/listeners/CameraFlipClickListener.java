/*
 * Switches RecorderActivity's camera between front and back on click, and refuses with a toast
 * while a video is being recorded.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.vfame.android.R;
import com.vfame.android.activities.RecorderActivity;

public final class CameraFlipClickListener implements View.OnClickListener {

    public final RecorderActivity activity;

    public CameraFlipClickListener(RecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        RecorderActivity recorderActivity = this.activity;
        // The same cameraView.isTakingVideo() guard as the recorder sheet applies here.
        if (recorderActivity.cameraView.isTakingVideo()) {
            // In this branch the facing is not touched, so the camera cannot change while a
            // recording runs.
            Toast.makeText(recorderActivity, R.string.recorder_error_in_progress, Toast.LENGTH_SHORT).show();
        } else {
            CameraView cameraView = recorderActivity.cameraView;
            Facing facing = cameraView.getFacing();
            // The new facing is chosen by ordinal: 0 sets FRONT, 1 sets BACK, and any other
            // ordinal leaves the facing unchanged.
            int i = facing.ordinal();
            // Switch to the opposite camera
            if (i != 0) {
                if (i == 1) {
                    cameraView.setFacing(Facing.BACK);
                }
            } else {
                cameraView.setFacing(Facing.FRONT);
            }
        }
    }
}
