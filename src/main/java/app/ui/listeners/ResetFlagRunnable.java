package app.ui.listeners;

import com.vfame.android.activities.MainActivity;

/**
 * Clears the back-press flag of the main activity.
 */
public final class ResetFlagRunnable implements Runnable {
	public final MainActivity mainActivity;

	public ResetFlagRunnable(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override public void run() {
		// Running it again, or when the flag is already false, changes nothing.
		mainActivity.backPressedOnce = false;
	}
}
