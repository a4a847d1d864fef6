/*
 * Collapses the bottom sheet and opens the clip held by the given ClipRef. Despite the name, the
 * click sets STATE_COLLAPSED.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.vfame.android.activities.MainActivity;

import app.geometry.ClipRef;

public final class SheetExpandClickListener implements View.OnClickListener {
	public final MainActivity mainActivity;
	public final BottomSheetBehavior sheetBehavior;
	public final ClipRef pageState;

	public SheetExpandClickListener(MainActivity mainActivity,
		 BottomSheetBehavior sheetBehavior,
		 ClipRef pageState) {
		this.mainActivity = mainActivity;
		this.sheetBehavior = sheetBehavior;
		this.pageState = pageState;
	}

	@Override public void onClick(View v) {
		sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
		// The clip is read when the click happens, not when the listener is built, so a ClipRef
		// updated in the meantime opens its newest clip.
		mainActivity.openClip(pageState.clip, true);
	}
}
