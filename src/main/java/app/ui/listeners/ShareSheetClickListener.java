/*
 * Click handler that collapses the bottom sheet and then shares the given user's profile through
 * MainActivity.shareProfile.
 */
package app.ui.listeners;

import android.view.View;

import app.model.ShareChannel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.User;

public final class ShareSheetClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final BottomSheetBehavior sheetBehavior;
    public final User user;

    public ShareSheetClickListener(MainActivity activity, BottomSheetBehavior sheetBehavior, User user) {
        this.activity = activity;
        this.sheetBehavior = sheetBehavior;
        this.user = user;
    }

    @Override
    public final void onClick(View v) {
        MainActivity mainActivity = this.activity;
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // The channel is fixed to ShareChannel.WHATSAPP, and the user is the one bound at
        // construction, not read from the clicked view.
        mainActivity.shareProfile(user, ShareChannel.WHATSAPP);
    }
}
