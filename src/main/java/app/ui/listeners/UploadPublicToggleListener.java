package app.ui.listeners;

import android.widget.CompoundButton;

import com.vfame.android.activities.UploadActivity;

/**
 * Writes the inverse of the checked state into the draft's privacy on every toggle.
 */
public final class UploadPublicToggleListener implements CompoundButton.OnCheckedChangeListener
{
	public final UploadActivity activity;

	public UploadPublicToggleListener(UploadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		activity.draft.isPrivate = !isChecked;
	}
}
