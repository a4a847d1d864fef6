package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.vfame.android.activities.MainActivity;

/**
 * Collapses the bottom sheet and notifies the activity that it was closed.
 */
public final class MainSheetCloseListener implements View.OnClickListener
{
	public final MainActivity activity;
	public final BottomSheetBehavior sheetBehavior;

	public MainSheetCloseListener(MainActivity activity, BottomSheetBehavior sheetBehavior)
	{
		this.activity = activity;
		this.sheetBehavior = sheetBehavior;
	}

	@Override
	public void onClick(View v)
	{
		sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
		// Called after the collapse request, so the activity sees the sheet already set to
		// collapsed.
		activity.onSheetClosed(null);
	}
}
