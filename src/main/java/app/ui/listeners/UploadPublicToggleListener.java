package app.ui.listeners;

import android.widget.CompoundButton;

import com.vfame.android.activities.UploadActivity;

/**
 * Writes the checked state straight into the view model on every toggle.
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
		activity.viewModel.isPublic = isChecked;
	}
}
