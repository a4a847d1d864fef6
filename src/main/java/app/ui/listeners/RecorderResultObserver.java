/*
 * Watches a background job's WorkInfo for the main activity. On any finished state it calls the
 * progress dialog's a(). On success it opens the duet recorder with the output file as "video", or
 * the plain recorder with it as "audio", as the duet flag chooses.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.vfame.android.activities.DuetRecorderActivity;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.activities.RecorderActivity;

import java.io.File;

public final class RecorderResultObserver implements Observer<WorkInfo>
{
	public final MainActivity activity;
	public final KProgressHUD progressDialog;
	/**
	 * Chosen at construction; it fixes both the target screen and the extra key.
	 */
	public final boolean isDuet;
	public final File outputFile;

	public RecorderResultObserver(MainActivity activity, KProgressHUD progressDialog, boolean isDuet, File outputFile)
	{
		this.activity = activity;
		this.progressDialog = progressDialog;
		this.isDuet = isDuet;
		this.outputFile = outputFile;
	}

	@Override
	public void onChanged(WorkInfo workInfo)
	{
		final boolean isDuet = this.isDuet;

		// Cancelled, failed and succeeded are the three finished states; enqueued, running and
		// blocked leave the dialog as it is.
		if (workInfo.getState() == WorkInfo.State.CANCELLED || workInfo.getState() == WorkInfo.State.FAILED
				|| workInfo.getState() == WorkInfo.State.SUCCEEDED)
			progressDialog.a();

		// Only success moves on; a cancelled or failed job leaves the user on the current screen.
		if (workInfo.getState() == WorkInfo.State.SUCCEEDED)
		{
			Intent intent;
			if (isDuet)
			{
				intent = new Intent(activity, DuetRecorderActivity.class);
				// The output file is passed as a file Uri, so the receiving screen reads it by
				// path.
				intent.putExtra("video", Uri.fromFile(outputFile));
			}
			else
			{
				intent = new Intent(activity, RecorderActivity.class);
				intent.putExtra("audio", Uri.fromFile(outputFile));
			}
			activity.startActivity(intent);
		}
	}
}
