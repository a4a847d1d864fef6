/*
 * Observer of a float value on AdjustAudioActivity: each change refreshes the views and, while the
 * preview is playing, reschedules replayRunnable to run 250 ms later.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.vfame.android.activities.AdjustAudioActivity;

public final class PlaybackPositionObserver implements Observer {
    public final AdjustAudioActivity activity;

    public PlaybackPositionObserver(final AdjustAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        AdjustAudioActivity activityAdjustAudioActivity = this.activity;
        Float f = (Float) o;
        activityAdjustAudioActivity.updateViews();
        // Restart the preview shortly after the value settles
        if (activityAdjustAudioActivity.state.playing) {
            // Removing the pending run first means a burst of changes, for example three arriving
            // 100 ms apart, restarts playback only once, 250 ms after the last change.
            activityAdjustAudioActivity.handler.removeCallbacks(activityAdjustAudioActivity.replayRunnable);
            activityAdjustAudioActivity.handler.postDelayed(activityAdjustAudioActivity.replayRunnable, 250L);
        }
    }
}
