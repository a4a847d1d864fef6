/*
 * Applies each volume change to the activity's player, scaling the value by one hundredth for both
 * channels.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.vfame.android.activities.AdjustAudioActivity;

public final class AdjustAudioVolumeObserver implements Observer<Float>
{
	public final AdjustAudioActivity activity;

	public AdjustAudioVolumeObserver(AdjustAudioActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onChanged(final Float volume)
	{
		// A value of 50 becomes 0.5 for left and right alike; a null Float would throw on
		// unboxing.
		activity.player.setVolume(volume / 100f, volume / 100f);
	}
}
