/*
 * Click listener that collapses the given bottom sheet by setting its state to STATE_COLLAPSED,
 * whatever its current state.
 */
package app.ui.handlers;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCollapseClickListener implements View.OnClickListener {
    public final BottomSheetBehavior behavior;

    @Override
    public final void onClick(View view) {
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public SheetCollapseClickListener(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }
}
