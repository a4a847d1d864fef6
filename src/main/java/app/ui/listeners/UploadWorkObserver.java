/*
 * Observes a WorkManager job's WorkInfo for AdjustAudioActivity. Any cancelled, failed or
 * succeeded state calls a() on progressDialog. On success the activity sets RESULT_OK, opens the
 * next editing step with the output video path and the song id, and then finishes. Cancelled and
 * failed jobs leave the activity open.
 */
package app.ui.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.vfame.android.R;
import com.vfame.android.activities.AdjustAudioActivity;
import com.vfame.android.activities.FilterActivity;
import com.vfame.android.activities.UploadActivity;

import java.io.File;

public final class UploadWorkObserver implements Observer {

    public final AdjustAudioActivity activity;
    public final f.u.a.e_2 progressDialog;
    public final File outputFile;

    public UploadWorkObserver(AdjustAudioActivity activity, f.u.a.e_2 progressDialog, File outputFile) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.outputFile = outputFile;
    }

    @Override
    public final void onChanged(Object o) {
        AdjustAudioActivity adjustAudioActivity = this.activity;
        f.u.a.e_2 loadingDialog = this.progressDialog;
        File file = this.outputFile;
        WorkInfo workInfo = (WorkInfo) o;
        WorkInfo.State state = workInfo.getState();
        if (WorkInfo.State.CANCELLED == state || WorkInfo.State.FAILED == state || WorkInfo.State.SUCCEEDED == state) {
            loadingDialog.a();
        }
        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            // setResult(-1) is RESULT_OK, and it is set before finish() so that the activity's
            // caller sees success.
            adjustAudioActivity.setResult(-1);
            Intent intent;
            // The filters_enabled boolean resource picks the next screen: true opens
            // FilterActivity, false goes straight to UploadActivity, and both get the same "video"
            // and "song_id" extras.
            if (adjustAudioActivity.getResources().getBoolean(R.bool.filters_enabled)) {
                intent = new Intent(adjustAudioActivity, FilterActivity.class);
            } else {
                intent = new Intent(adjustAudioActivity, UploadActivity.class);
            }
            intent.putExtra("video", file.getAbsolutePath());
            intent.putExtra("song_id", adjustAudioActivity.songId);
            adjustAudioActivity.startActivity(intent);
            adjustAudioActivity.finish();
        }
    }
}
