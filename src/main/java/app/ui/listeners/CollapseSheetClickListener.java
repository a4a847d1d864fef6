/*
 * Holds one BottomSheetBehavior and sets it to STATE_COLLAPSED on each click; it keeps no state
 * beyond that reference, so one instance can serve several views.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Only collapses the sheet. The clicked view is not used.
 */
public final class CollapseSheetClickListener implements View.OnClickListener {

    public final BottomSheetBehavior sheetBehavior;

    public CollapseSheetClickListener(BottomSheetBehavior sheetBehavior) {
        this.sheetBehavior = sheetBehavior;
    }

    @Override
    public final void onClick(View v) {
        this.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
