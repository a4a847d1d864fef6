/*
 * Responds to WorkInfo updates for the filter job. On SUCCEEDED it calls a() on the stored e_2
 * object, opens UploadActivity with the song id and the output file path, and finishes
 * FilterActivity. On CANCELLED or FAILED it only calls a(). Other states such as ENQUEUED or
 * RUNNING change nothing.
 */
package app.ui.listeners;

import android.content.Intent;

import com.vfame.android.activities.FilterActivity;
import com.vfame.android.activities.UploadActivity;

import java.io.File;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

public final class FilterWorkObserver implements Observer {
	public final FilterActivity activity;
	public final f.u.a.e_2 progressDialog;
	public final File outputFile;

	public FilterWorkObserver(FilterActivity activity,
		 f.u.a.e_2 progressDialog,
		 File outputFile) {
		this.activity = activity;
		this.progressDialog = progressDialog;
		this.outputFile = outputFile;
	}

	@Override public void onChanged(Object o) {
		final WorkInfo info = (WorkInfo) o;
		final boolean cancelled = info.getState() == WorkInfo.State.CANCELLED ||
			info.getState() == WorkInfo.State.FAILED;
		final boolean succeeded = info.getState() == WorkInfo.State.SUCCEEDED;

		// Only the final states act, so earlier updates from the same job pass through both
		// branches without effect.
		if (succeeded) {
			progressDialog.a();
			final String message =
				"Filter was successfully applied to " + outputFile;

			final Intent uploadIntent = new Intent(activity, UploadActivity.class);
			uploadIntent.putExtra("song_id", activity.songId);
			// The absolute path of the file created before enqueueing is what UploadActivity
			// receives as "video".
			uploadIntent.putExtra("video", outputFile.getAbsolutePath());
			activity.startActivity(uploadIntent);
			activity.finish();
		} else if (cancelled) {
			progressDialog.a();
		}
	}
}
