/*
 * Play/pause toggle for the adjustment preview: a click while the player is playing pauses it by
 * clearing play-when-ready; otherwise the activity's startPlayback is called.
 */
package app.ui.listeners;

import android.view.View;

import com.vfame.android.activities.AdjustAudioActivity;

public final class PlaybackToggleListener implements View.OnClickListener {
    public final AdjustAudioActivity activity;

    public PlaybackToggleListener(final AdjustAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        if (activity.player.isPlaying()) {
            activity.player.setPlayWhenReady(false);
        } else {
            activity.startPlayback();
        }
    }
}
