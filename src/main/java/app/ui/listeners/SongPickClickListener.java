/*
 * Click handler for a song entry that forwards the song and URI captured at construction to
 * SongPickerActivity.pickSong; since the clicked view is ignored, each entry needs its own
 * instance.
 */
package app.ui.listeners;

import android.net.Uri;
import android.view.View;

import com.vfame.android.activities.SongPickerActivity;
import com.vfame.android.data.models.Song;

public final class SongPickClickListener implements View.OnClickListener {
    public final SongPickerActivity activity;
    public final Song song;
    public final Uri uri;

    public SongPickClickListener(final SongPickerActivity activity, final Song song, final Uri uri) {
        this.activity = activity;
        this.song = song;
        this.uri = uri;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.pickSong(this.song, this.uri);
    }
}
