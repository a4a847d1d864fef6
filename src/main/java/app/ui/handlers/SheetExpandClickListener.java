/*
 * Click listener that expands the given bottom sheet by setting its state to STATE_EXPANDED on
 * every click, whatever its current state.
 */
package app.ui.handlers;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetExpandClickListener implements View.OnClickListener {
    public final BottomSheetBehavior behavior;

    @Override
    public final void onClick(View view) {
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public SheetExpandClickListener(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }
}
