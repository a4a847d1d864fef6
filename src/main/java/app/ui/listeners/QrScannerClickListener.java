package app.ui.listeners;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;

/**
 * Opens the QR scanner.
 */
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
        BottomSheetBehavior sheetBehavior = this.sheetBehavior;
        // K(4) is called on the sheet before navigating. Unlike the profile button, there is no
        // login check.
        sheetBehavior.K(4);
        ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_show_qr_scanner);
        mainActivity.getNavController().navigate(action);
    }
}
