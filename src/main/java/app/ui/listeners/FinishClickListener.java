/*
 * Click handler that calls finish() on the StickerPickerActivity it holds, closing that screen
 * whatever view was clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.vfame.android.activities.StickerPickerActivity;

public final class FinishClickListener implements View.OnClickListener {

    public final StickerPickerActivity activity;

    public FinishClickListener(StickerPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
