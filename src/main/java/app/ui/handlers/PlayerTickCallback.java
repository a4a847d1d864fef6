/*
 * Rx consumer that counts ticks for the player slider. Each event bumps the fragment state's
 * tickCount. Once the count before the increment reaches the configured interval, the count resets
 * and tickRunnable is posted to run after 250 ms.
 */
package app.ui.handlers;

import com.vfame.android.fragments.PlayerSliderFragment;
import io.reactivex.rxjava3.functions.Consumer;

public final class PlayerTickCallback implements Consumer {

    public final PlayerSliderFragment fragment;

    public final Runnable tickRunnable;

    public PlayerTickCallback(PlayerSliderFragment playerSliderFragment, Runnable runnable) {
        this.fragment = playerSliderFragment;
        this.tickRunnable = runnable;
    }

    @Override
    public final void accept(Object obj) {
        PlayerSliderFragment playerSliderFragment = this.fragment;
        f.t.a.b.a event = (f.t.a.b.a) obj;
        int value = event.b;
        // Example: with interval 3, events compare 0, 1, 2 and then 3, so the fourth event posts
        // the runnable and resets the count to 0.
        if (playerSliderFragment.state.tickCount++ >= playerSliderFragment.args.config.getInterval()) {
            playerSliderFragment.state.tickCount = 0;
            playerSliderFragment.handler.postDelayed(this.tickRunnable, 250L);
        }
    }
}
