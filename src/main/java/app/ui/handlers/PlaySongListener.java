/*
 * Click handler that sends logged-out users to the login screen. Logged-in users with a song on
 * the item open it, passing the song id under "song" and its title.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.View;

import com.vfame.android.activities.MainActivity;

public final class PlaySongListener implements View.OnClickListener {

    public final FeedItemFragment fragment;

    public PlaySongListener(final FeedItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        if (!fragment.mainViewModel.isLoggedIn()) {
            ((MainActivity) fragment.requireActivity()).showLogin();
            return;
        }

        // When the item has no song, the click does nothing.
        if (fragment.item.song != null) {
            final Bundle bundle = new Bundle();
            bundle.putInt("song", fragment.item.song.id);
            ((MainActivity) fragment.requireActivity()).openSong(fragment.item.song.title, bundle);
        }
    }

}
