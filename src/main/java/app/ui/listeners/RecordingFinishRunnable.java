/*
 * Finishes a recorded segment. It measures the current file's duration, then keeps the file as a
 * segment at once when speed is exactly 1, or has a WorkManager job rewrite it at the set speed
 * into a new cache file. In that case it shows a progress dialog and leaves the segment to
 * SpeedChangeObserver. Either way it clears the activity's current file.
 */
package app.ui.listeners;

import android.net.Uri;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.vfame.android.R;
import com.vfame.android.activities.RecorderActivity;
import com.vfame.android.workers.VideoSpeedWorker2;

import app.util.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class RecordingFinishRunnable implements Runnable
{
	public final RecorderActivity.RecordingCallback holderTask;

	public RecordingFinishRunnable(RecorderActivity.RecordingCallback holderTask)
	{
		this.holderTask = holderTask;
	}

	@Override
	public void run()
	{
		final RecorderActivity activity = holderTask.activity;
		// Duration is taken from the original file, before any speed change, and is passed on
		// unchanged in both branches.
		long duration = f.d0.a.a0.a.v(activity, Uri.fromFile(activity.recording.currentFile));

		// A changed speed is applied by a background worker before the segment is kept
		if (activity.recording.speed != 1.0f)
		{
			// The rewritten clip goes to a new .mp4 in the cache directory, never over the
			// original file.
			File speedFile = FileUtils.createFile(activity.getCacheDir(), ".mp4");
			final KProgressHUD progressDialog = new KProgressHUD(activity);
			progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
			progressDialog.d(activity.getString(R.string.progress_title));
			progressDialog.c(false);
			progressDialog.f();
			// Stored on the activity so the dialog stays reachable after this runnable has
			// returned.
			activity.progress = progressDialog;
			// The worker gets absolute paths as strings and the speed as a float, under the keys
			// input, output and speed.
			Map<String, Object> params = new HashMap<>();
			params.put("input", activity.recording.currentFile.getAbsolutePath());
			params.put("output", speedFile.getAbsolutePath());
			params.put("speed", activity.recording.speed);
			Data inputData = new Data(params);
			Data.toByteArrayInternal(inputData);
			WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(VideoSpeedWorker2.class);
			builder.mWorkSpec.input = inputData;
			WorkRequest workRequest = builder.build();
			WorkManagerImpl workManager = WorkManagerImpl.getInstance(activity);
			workManager.enqueue(workRequest);
			// The observer is bound to the activity's lifecycle, so it stops when the activity is
			// destroyed; it receives the new file and the measured duration to build the segment.
			workManager.getWorkInfoByIdLiveData(workRequest.getId()).observe(activity, new SpeedChangeObserver(activity, speedFile, duration));
		}
		else
		{
			// An exact 1.0f speed keeps the original file as the segment with no extra work.
			RecorderActivity.Segment seg = new RecorderActivity.Segment();
			seg.path = activity.recording.currentFile.getAbsolutePath();
			seg.duration = duration;
			activity.recording.segments.add(seg);
		}

		// Safe in both branches, because the worker already holds the path as a string.
		activity.recording.currentFile = null;
	}
}
