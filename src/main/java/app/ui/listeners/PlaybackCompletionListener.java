package app.ui.listeners;

import android.media.MediaPlayer;

import com.vfame.android.activities.RecorderActivity;

public final class PlaybackCompletionListener
 implements MediaPlayer.OnCompletionListener {
	public final RecorderActivity activity;

	public PlaybackCompletionListener(RecorderActivity activity) {
		this.activity = activity;
	}

	@Override public void onCompletion(MediaPlayer mp) {
		// Dropping the reference marks playback finished; the player is not released here.
		activity.player = null;
	}
}
