/*
 * Bottom-sheet share option that collapses the sheet and then shares the clip given at
 * construction through the activity, using ShareChannel.FACEBOOK.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.Clip;

import app.model.ShareChannel;

public final class ShareFacebookListener implements View.OnClickListener {
    public final MainActivity activity;
    public final BottomSheetBehavior sheetBehavior;
    public final Clip clip;

    public ShareFacebookListener(final MainActivity activity, final BottomSheetBehavior sheetBehavior, final Clip clip) {
        this.activity = activity;
        this.sheetBehavior = sheetBehavior;
        this.clip = clip;
    }

    @Override
    public final void onClick(final View v) {
        // The sheet is collapsed first, so it is already hidden when the share flow starts.
        this.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        this.activity.shareClip(this.clip, ShareChannel.FACEBOOK);
    }
}
