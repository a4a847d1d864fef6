/*
 * Click handler whose only action is collapsing the bottom sheet it was built with; the clicked
 * view is not used.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCollapseListener implements View.OnClickListener {
    public final BottomSheetBehavior sheetBehavior;

    public SheetCollapseListener(final BottomSheetBehavior sheetBehavior) {
        this.sheetBehavior = sheetBehavior;
    }

    @Override
    public final void onClick(final View v) {
        this.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
