/*
 * Collapses the given bottom sheet on click. It sets STATE_COLLAPSED whatever state the sheet is
 * in, so a sheet that is already collapsed stays as it is.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class CollapseSheetClickListener2 implements View.OnClickListener {
	public final BottomSheetBehavior sheetBehavior;

	public CollapseSheetClickListener2(BottomSheetBehavior sheetBehavior) {
		this.sheetBehavior = sheetBehavior;
	}

	@Override public void onClick(View v) {
		sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
	}
}
