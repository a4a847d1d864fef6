/*
 * Collapses the share sheet and then shares through the Twitter channel.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.vfame.android.activities.MainActivity;

import app.model.ShareChannel;

public final class ShareTwitterClickListener implements View.OnClickListener {
	public final MainActivity mainActivity;
	public final BottomSheetBehavior sheetBehavior;

	public ShareTwitterClickListener(MainActivity mainActivity,
		 BottomSheetBehavior sheetBehavior) {
		this.mainActivity = mainActivity;
		this.sheetBehavior = sheetBehavior;
	}

	@Override public void onClick(View v) {
		// The sheet is collapsed before share runs, so it is no longer expanded over whatever the
		// share step shows.
		sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
		mainActivity.share(ShareChannel.TWITTER);
	}
}
