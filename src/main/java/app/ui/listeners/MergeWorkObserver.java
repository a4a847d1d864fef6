/*
 * Watches the WorkInfo of a background job and routes its output file once the job succeeds. Any
 * finished state closes the progress dialog. On success with the skip_adjustment_screen flag set,
 * the file goes straight to proceed when no song is chosen. When a song is chosen, a second
 * one-time job merges the song with the file, and MergedVideoObserver observes that job's
 * WorkInfo. With the flag clear, AdjustAudioActivity opens with the file and song, and the trimmer
 * finishes.
 */
package app.ui.listeners;

import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.vfame.android.R;
import com.vfame.android.activities.AdjustAudioActivity;
import com.vfame.android.activities.TrimmerActivity;
import com.vfame.android.workers.MergeAudioVideoWorker2;

import app.util.FileUtils;
import lib.common.LoadingDialog;

import java.io.File;
import java.util.HashMap;

public final class MergeWorkObserver implements Observer {
    public final TrimmerActivity trimmerActivity;
    public final LoadingDialog progressDialog;
    public final File outputFile;

    public MergeWorkObserver(final TrimmerActivity trimmerActivity, final LoadingDialog progressDialog, final File outputFile) {
        this.trimmerActivity = trimmerActivity;
        this.progressDialog = progressDialog;
        this.outputFile = outputFile;
    }

    @Override
    public final void onChanged(final Object o) {
        final WorkInfo workInfo = (WorkInfo) o;
        final WorkInfo.State state = workInfo.mState;
        // The work has finished, whatever its outcome
        if (state == WorkInfo.State.CANCELLED || state == WorkInfo.State.FAILED || state == WorkInfo.State.SUCCEEDED) {
            // Cancelled and failed runs only dismiss the dialog; nothing else follows for them.
            progressDialog.dismiss();
        }
        if (workInfo.mState == WorkInfo.State.SUCCEEDED) {
            if (trimmerActivity.getResources().getBoolean(R.bool.skip_adjustment_screen)) {
                // A null or empty songPath means there is no audio to add, so no merge job is
                // needed.
                if (TextUtils.isEmpty(trimmerActivity.songPath)) {
                    trimmerActivity.proceed(outputFile);
                } else {
                    final LoadingDialog mergeDialog = new LoadingDialog(trimmerActivity);
                    mergeDialog.setStyle(LoadingDialog.Style.SPIN_INDETERMINATE);
                    mergeDialog.setLabel(trimmerActivity.getString(R.string.progress_title));
                    // The merge dialog cannot be cancelled and is passed to MergedVideoObserver
                    // along with the merged file.
                    mergeDialog.setCancellable(false);
                    mergeDialog.show();
                    // The merged result goes to a new .mp4 in the cache directory, separate from
                    // outputFile.
                    final File mergedFile = FileUtils.createFile(trimmerActivity.getCacheDir(), ".mp4");
                    final HashMap<String, Object> inputs = new HashMap<>();
                    // The merge job receives the song path, the trimmed video and the merged
                    // output path under the keys audio, video and output.
                    inputs.put("audio", trimmerActivity.songPath);
                    inputs.put("video", outputFile.getAbsolutePath());
                    inputs.put("output", mergedFile.getAbsolutePath());
                    final Data data = new Data(inputs);
                    Data.toByteArrayInternal(data);
                    final WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(MergeAudioVideoWorker2.class);
                    builder.mWorkSpec.input = data;
                    final WorkRequest request = (OneTimeWorkRequest) builder.build();
                    final WorkManagerImpl workManager = WorkManagerImpl.getInstance(trimmerActivity);
                    workManager.enqueue(request);
                    // The observation is bound to the activity's lifecycle, so updates stop once
                    // the activity is destroyed.
                    workManager.getWorkInfoByIdLiveData(request.mId).observe(trimmerActivity, new MergedVideoObserver(trimmerActivity, mergeDialog, mergedFile));
                }
            } else {
                final Intent intent = new Intent(trimmerActivity, AdjustAudioActivity.class);
                intent.putExtra("video", outputFile.getAbsolutePath());
                intent.putExtra("song", trimmerActivity.songPath);
                intent.putExtra("song_id", trimmerActivity.songId);
                trimmerActivity.startActivity(intent);
                // Finishing the trimmer removes it from the back stack, so pressing back on the
                // adjustment screen does not return here.
                trimmerActivity.finish();
            }
        }
    }
}
