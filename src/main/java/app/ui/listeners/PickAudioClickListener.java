package app.ui.listeners;

import android.view.View;

import com.vfame.android.activities.SongPickerActivity;

public final class PickAudioClickListener implements View.OnClickListener {
	public final SongPickerActivity activity;

	public PickAudioClickListener(SongPickerActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		activity.startActivityForResult(f.d0.a.a0.a.h(activity, new String[]{"audio/*"}), REQUEST_PICK_AUDIO);
	}

	/**
	 * The result comes back to the activity's onActivityResult tagged with this request code.
	 */
	private static final int REQUEST_PICK_AUDIO = 60607;
}
