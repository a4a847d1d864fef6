/*
 * Share option in a bottom sheet: a click collapses the sheet and asks the activity to share the
 * stored clip with a null channel, whereas the Facebook listener passes a specific channel.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.Clip;

public final class ShareDefaultListener implements View.OnClickListener {
    public final MainActivity activity;
    public final BottomSheetBehavior sheetBehavior;
    public final Clip clip;

    public ShareDefaultListener(final MainActivity activity, final BottomSheetBehavior sheetBehavior, final Clip clip) {
        this.activity = activity;
        this.sheetBehavior = sheetBehavior;
        this.clip = clip;
    }

    @Override
    public final void onClick(final View v) {
        this.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        this.activity.shareClip(this.clip, null);
    }
}
