/*
 * Handles a dialog button by dismissing the dialog and then finishing RecorderActivity. The button
 * index is ignored.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.vfame.android.activities.RecorderActivity;

public final class DismissFinishListener implements DialogInterface.OnClickListener {
	public final RecorderActivity activity;

	public DismissFinishListener(RecorderActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(DialogInterface dialogInterface, int i) {
		// The dialog is dismissed first so its window is not left attached to an activity that is
		// finishing.
		dialogInterface.dismiss();
		activity.finish();
	}
}
