/*
 * Bottom-sheet option that collapses the sheet and shares the profile, not a clip, through the
 * activity using ShareChannel.WHATSAPP; it holds no clip.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.vfame.android.activities.MainActivity;

import app.model.ShareChannel;

public final class ShareWhatsAppListener implements View.OnClickListener {
    public final MainActivity activity;
    public final BottomSheetBehavior sheetBehavior;

    public ShareWhatsAppListener(final MainActivity activity, final BottomSheetBehavior sheetBehavior) {
        this.activity = activity;
        this.sheetBehavior = sheetBehavior;
    }

    @Override
    public final void onClick(final View v) {
        this.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        this.activity.shareProfile(ShareChannel.WHATSAPP);
    }
}
