package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.vfame.android.R;
import com.vfame.android.activities.RecorderActivity;

public final class RecorderSheetClickListener implements View.OnClickListener {

    public final RecorderActivity activity;
    public final BottomSheetBehavior sheetBehavior;

    public RecorderSheetClickListener(RecorderActivity activity, BottomSheetBehavior sheetBehavior) {
        this.activity = activity;
        this.sheetBehavior = sheetBehavior;
    }

    @Override
    public final void onClick(View v) {
        RecorderActivity recorderActivity = this.activity;
        BottomSheetBehavior bottomSheetBehavior = this.sheetBehavior;
        // While a video is being taken, the user gets the recorder_error_in_progress toast and the
        // sheet is left untouched.
        if (recorderActivity.cameraView.isTakingVideo()) {
            Toast.makeText(recorderActivity, R.string.recorder_error_in_progress, Toast.LENGTH_SHORT).show();
        } else {
            // Otherwise the sheet is expanded.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
