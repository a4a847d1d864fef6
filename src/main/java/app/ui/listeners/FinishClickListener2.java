/*
 * Finishes SongPickerActivity when clicked. The clicked view is ignored, so any view can share
 * this listener.
 */
package app.ui.listeners;

import android.view.View;

import com.vfame.android.activities.SongPickerActivity;

public final class FinishClickListener2 implements View.OnClickListener {
	public final SongPickerActivity activity;

	public FinishClickListener2(SongPickerActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		activity.finish();
	}
}
