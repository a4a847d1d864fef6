package app.ui.listeners;

import android.view.View;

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
		activity.player.z0(false);
		final f.u.a.e_2 progressDialog = new f.u.a.e_2(activity);
		progressDialog.e(f.u.a.e_2.b.SPIN_INDETERMINATE);
		progressDialog.d(activity.getString(R.string.progress_title));
		progressDialog.c(false);
		progressDialog.f();

		// Generate temp file for output
		final File outputFile = FileUtils.createTempFile(activity.getCacheDir(), ".mp4");

		// The output file sits in the cache directory; filter stores the enum constant's name(),
		// so renaming a constant changes this value.
		final Map<String, Object> dataMap = new HashMap<>();
		dataMap.put("input", activity.videoPath);
		dataMap.put("output", outputFile.getAbsolutePath());
		dataMap.put("filter", activity.viewModel.filter.name());

		final d.l0.e_2 data = new d.l0.e_2(dataMap);
		d.l0.e_2.f(data);

		final d.l0.t.a builder = new d.l0.n_2.a(VideoFilterWorker.class);
		builder.b.e = data;
		final d.l0.t request = (d.l0.n_2) builder.a();

		final d.l0.w.l_2 workManager = d.l0.w.l_2.d(activity);
		workManager.b(request);
		// The same outputFile goes to FilterWorkObserver, which forwards its path to
		// UploadActivity, together with the dialog.
		workManager
			.e(request.a)
			.observe(activity, new FilterWorkObserver(activity, progressDialog, outputFile));
	}
}
