/*
 * Shares the fragment's clip. When sharing_sheet_enabled is true, it goes through the activity's
 * sharing bottom sheet; when false, it calls MainActivity.shareClip directly with a null second
 * argument.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.Clip;

import app.actions.ClipShareClickListener;
import app.model.ShareChannel;
import app.ui.listeners.ShareDefaultListener;
import app.ui.listeners.ShareFacebookListener;

public final class ShareSheetClickListener implements View.OnClickListener {
    public final ClipDetailFragment fragment;

    @Override
    public final void onClick(View view) {
        MainActivity activity = (MainActivity) fragment.requireActivity();
        Clip clip = fragment.clip;
        // The flag is a resource boolean, so its value comes from the app's resources rather than
        // from this code.
        if (activity.getResources().getBoolean(R.bool.sharing_sheet_enabled)) {
            View sheet = activity.findViewById(R.id.sharing_sheet);
            ((TextView) sheet.findViewById(R.id.header_title)).setText(R.string.share_clip_chooser);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
            // Each channel button gets a new listener holding this clip and the sheet behaviour,
            // replacing any earlier one, so a share uses the clip from the latest open. Three
            // channels share ClipShareClickListener, told apart by a ShareChannel value, while
            // this button and the other button each use their own listener class.
            sheet.findViewById(R.id.facebook).setOnClickListener(new ShareFacebookListener(activity, behavior, clip));
            sheet.findViewById(R.id.instagram).setOnClickListener(new ClipShareClickListener(activity, behavior, clip, ShareChannel.INSTAGRAM));
            sheet.findViewById(R.id.twitter).setOnClickListener(new ClipShareClickListener(activity, behavior, clip, ShareChannel.TWITTER));
            sheet.findViewById(R.id.whatsapp).setOnClickListener(new ClipShareClickListener(activity, behavior, clip, ShareChannel.WHATSAPP));
            sheet.findViewById(R.id.other).setOnClickListener(new ShareDefaultListener(activity, behavior, clip));
            // The sheet is expanded only after every button has been wired to the current clip.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            activity.shareClip(clip, null);
        }
    }

    public ShareSheetClickListener(ClipDetailFragment fragment) {
        this.fragment = fragment;
    }
}
