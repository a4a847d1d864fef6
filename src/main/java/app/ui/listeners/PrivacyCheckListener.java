/*
 * Copies the checkbox state straight into the draft's isPrivate field.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.vfame.android.activities.UploadActivity;

public final class PrivacyCheckListener implements CompoundButton.OnCheckedChangeListener {
	public final UploadActivity activity;

	public PrivacyCheckListener(UploadActivity activity) {
		this.activity = activity;
	}

	@Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only the in-memory draft changes; nothing is saved here.
		activity.draft.isPrivate = isChecked;
	}
}
