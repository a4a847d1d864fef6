package app.ui.listeners;

import com.vfame.android.activities.AdjustAudioActivity;

/**
 * Calls audioPlayer.start() on the activity when run. Nothing is checked first.
 */
public final class AudioStartTask implements Runnable {

    public final AdjustAudioActivity activity;

    public AudioStartTask(AdjustAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.audioPlayer.start();
    }
}
