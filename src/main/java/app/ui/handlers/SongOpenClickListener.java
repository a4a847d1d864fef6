/*
 * Opens the song page for the clip shown in ClipDetailFragment.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.View;

import com.vfame.android.activities.MainActivity;

public final class SongOpenClickListener implements View.OnClickListener {
    public final ClipDetailFragment fragment;

    public SongOpenClickListener(ClipDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // The clip and its song must be loaded. The song id goes into the bundle under "song", and
        // the title is passed alongside it.
        bundle.putInt("song", fragment.clip.song.id);
        ((MainActivity)fragment.requireActivity()).openSong(fragment.clip.song.title, bundle);
    }
}
