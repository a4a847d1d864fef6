/*
 * Reacts to each progress change from the audio-adjust screen by refreshing its views and, while
 * playback is on, pushing back the activity's pending replay on its handler.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.vfame.android.activities.AdjustAudioActivity;

public final class AdjustAudioProgressObserver implements Observer<Float>
{
	public final AdjustAudioActivity activity;

	public AdjustAudioProgressObserver(AdjustAudioActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onChanged(Float progress)
	{

		// Views are refreshed on every change, whether or not audio is playing; only the replay
		// step depends on the playing flag.
		activity.updateViews();
		if (activity.state.playing)
		{
			// reschedule so the callback runs 250 ms after the latest change
			activity.handler.removeCallbacks(activity.replayRunnable);
			activity.handler.postDelayed(activity.replayRunnable, 250);
		}
	}
}
