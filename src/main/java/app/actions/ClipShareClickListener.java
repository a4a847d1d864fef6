/*
 * Handles a tap on one share button of a bottom sheet: the sheet is first collapsed through a
 * CollapseSheetClickListener2 built on the given behavior, then the activity shares the clip to
 * the chosen channel.
 */
package app.actions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.Clip;

import app.model.ShareChannel;
import app.ui.listeners.CollapseSheetClickListener2;

/** A sharing sheet button: collapses the sheet and shares the clip to its channel. */
public final class ClipShareClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final View.OnClickListener collapse;
    public final Clip clip;
    public final ShareChannel channel;

    public ClipShareClickListener(MainActivity activity, BottomSheetBehavior sheetBehavior, Clip clip, ShareChannel channel) {
        this.activity = activity;
        this.collapse = new CollapseSheetClickListener2(sheetBehavior);
        this.clip = clip;
        this.channel = channel;
    }

    @Override
    public void onClick(View v) {
        // Collapsing comes before sharing, so the sheet is already on its way down when the share
        // starts.
        collapse.onClick(v);
        activity.shareClip(clip, channel);
    }
}
