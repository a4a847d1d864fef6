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
		// The finished player is released, and dropping the reference marks playback finished.
		mp.release();
		activity.player = null;
	}
}
