/*
 * Applies each volume change to the activity's audio player when one exists, scaling the value by
 * one hundredth for both channels.
 */
package app.ui.listeners;

import android.media.MediaPlayer;

import androidx.lifecycle.Observer;

import com.vfame.android.activities.AdjustAudioActivity;

public final class AudioVolumeObserver implements Observer<Float>
{
	public final AdjustAudioActivity activity;

	public AudioVolumeObserver(AdjustAudioActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onChanged(final Float volumeRate)
	{
		// The player is read fresh on every change, so a change that arrives while it is null is
		// skipped, not queued.
		MediaPlayer player = activity.audioPlayer;
		if (player != null)
			player.setVolume(volumeRate / 100f, volumeRate / 100f);
	}
}
