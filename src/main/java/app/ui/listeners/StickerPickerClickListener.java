/*
 * Click handler on RecorderActivity that opens StickerPickerActivity for a result.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.vfame.android.activities.RecorderActivity;
import com.vfame.android.activities.StickerPickerActivity;

public final class StickerPickerClickListener implements View.OnClickListener {

    public final RecorderActivity activity;

    public StickerPickerClickListener(RecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        RecorderActivity recorderActivity = this.activity;
        // The activity's result handling must match request code 60608 to receive the result of
        // this screen.
        recorderActivity.startActivityForResult(new Intent(recorderActivity, StickerPickerActivity.class), 60608);
    }
}
