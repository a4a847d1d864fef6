/*
 * Stops the preview player and starts a background filter job for FilterActivity's video when the
 * view is clicked. It sets up an e_2 object from the activity. It builds input Data holding the
 * source path, a new cache file path and the filter, then enqueues one VideoFilterWorker request.
 * That request's WorkInfo updates go to FilterWorkObserver, which receives the same e_2 object and
 * output file.
 */
package app.ui.listeners;

import android.view.View;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import app.util.FileUtils;

import com.vfame.android.R;
import com.vfame.android.activities.FilterActivity;
import com.vfame.android.workers.VideoFilterWorker;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class ApplyFilterClickListener implements View.OnClickListener {
	public final FilterActivity activity;

	public ApplyFilterClickListener(FilterActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		// Playback is paused before the job starts, and nothing in this flow resumes it.
		activity.player.setPlayWhenReady(false);
		final f.u.a.e_2 progressDialog = new f.u.a.e_2(activity);
		progressDialog.e(f.u.a.e_2.b.SPIN_INDETERMINATE);
		progressDialog.d(activity.getString(R.string.progress_title));
		progressDialog.c(false);
		progressDialog.f();

		// Generate temp file for output
		final File outputFile = FileUtils.createTempFile(activity.getCacheDir(), ".mp4");

		// The three keys name the request's inputs. The filter is passed as the string from
		// name(), not as the object itself.
		final Map<String, Object> dataMap = new HashMap<>();
		dataMap.put("input", activity.videoPath);
		dataMap.put("output", outputFile.getAbsolutePath());
		dataMap.put("filter", activity.viewModel.filter.name());

		final Data data = new Data(dataMap);
		Data.toByteArrayInternal(data);

		final WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(VideoFilterWorker.class);
		builder.mWorkSpec.input = data;
		final WorkRequest request = (OneTimeWorkRequest) builder.build();

		// The observer is attached by request id with the activity as lifecycle owner, so it stops
		// receiving updates once the activity is destroyed.
		final WorkManagerImpl workManager = WorkManagerImpl.getInstance(activity);
		workManager.enqueue(request);
		workManager
			.getWorkInfoByIdLiveData(request.getId())
			.observe(activity, new FilterWorkObserver(activity, progressDialog, outputFile));
	}
}
