/*
 * Feeds each new paged list into the slider adapter's differ and then moves the pager to the start
 * position saved in the fragment state.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import com.vfame.android.fragments.PlayerSliderFragment;
import androidx.paging.PagedList;

public final class PlayerSliderObserver implements Observer {

    public final PlayerSliderFragment fragment;

    public final PlayerSliderFragment.SlideAdapter adapter;

    public PlayerSliderObserver(PlayerSliderFragment playerSliderFragment, PlayerSliderFragment.SlideAdapter slideAdapter) {
        this.fragment = playerSliderFragment;
        this.adapter = slideAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        PlayerSliderFragment playerSliderFragment = this.fragment;
        this.adapter.differ.submitList((PagedList) obj);
        // This is read on every emission, so each later list also jumps the pager back to
        // startPosition unless the state has changed.
        int startPosition = playerSliderFragment.state.startPosition;
        // A start position of 0 or less leaves the pager as it is; false makes setCurrentItem jump
        // there without animation.
        if (startPosition > 0) {
            playerSliderFragment.pager.setCurrentItem(startPosition, false);
        }
    }
}
