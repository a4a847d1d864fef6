/*
 * Click handler in a bottom sheet that collapses the sheet and then navigates through the
 * activity's NavController using the action_show_qr action.
 */
package app.ui.listeners;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;

public final class QrNavigationListener implements View.OnClickListener {
    public final MainActivity activity;
    public final BottomSheetBehavior sheetBehavior;

    public QrNavigationListener(final MainActivity activity, final BottomSheetBehavior sheetBehavior) {
        this.activity = activity;
        this.sheetBehavior = sheetBehavior;
    }

    @Override
    public final void onClick(final View v) {
        this.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // ActionOnlyNavDirections carries only the action id and no arguments, so the destination
        // receives no extra data.
        final ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_show_qr);
        this.activity.getNavController().navigate(directions);
    }
}
