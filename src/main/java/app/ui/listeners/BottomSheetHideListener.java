/*
 * Click handler that collapses the bottom sheet it was built with, and does nothing else.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetHideListener implements View.OnClickListener
{
	/**
	 * The sheet behavior is fixed at construction, so one listener serves a single sheet.
	 */
	public final BottomSheetBehavior sheetBehavior;

	public BottomSheetHideListener(BottomSheetBehavior sheetBehavior)
	{
		this.sheetBehavior = sheetBehavior;
	}

	@Override
	public void onClick(final View v)
	{
		// collapse the sheet
		sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
	}
}
