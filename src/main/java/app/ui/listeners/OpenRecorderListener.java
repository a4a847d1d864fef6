/*
 * Collapses the bottom sheet and then opens the recorder screen from the main activity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.activities.RecorderActivity;

/**
 * Collapses the bottom sheet and opens the recorder activity.
 */
public final class OpenRecorderListener implements View.OnClickListener
{
	public final MainActivity activity;
	public final BottomSheetBehavior sheetBehavior;

	public OpenRecorderListener(MainActivity activity, BottomSheetBehavior sheetBehavior)
	{
		this.activity = activity;
		this.sheetBehavior = sheetBehavior;
	}

	@Override
	public void onClick(final View v)
	{
		// The sheet is collapsed first, so it is closed when the user comes back from the
		// recorder.
		sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
		// Started with startActivity, not for a result, so nothing returns to this listener.
		activity.startActivity(new Intent(activity, RecorderActivity.class));
	}
}
