/*
 * Click handler that collapses the given bottom sheet and then navigates to the QR scanner through
 * MainActivity's NavController.
 */
package app.ui.listeners;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;

public final class QrScannerClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final BottomSheetBehavior sheetBehavior;

    public QrScannerClickListener(MainActivity activity, BottomSheetBehavior sheetBehavior) {
        this.activity = activity;
        this.sheetBehavior = sheetBehavior;
    }

    @Override
    public final void onClick(View v) {
        MainActivity mainActivity = this.activity;
        // The sheet is collapsed before navigating. Unlike the profile button, there is no
        // login check.
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // ActionOnlyNavDirections carries only the action id, so the scanner destination receives
        // no arguments.
        ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_show_qr_scanner);
        // The controller is fetched from the activity at click time and is not stored in the
        // listener, unlike ProfileNavClickListener.
        mainActivity.getNavController().navigate(action);
    }
}
