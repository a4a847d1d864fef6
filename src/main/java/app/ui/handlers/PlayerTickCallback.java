package app.ui.handlers;

import com.vfame.android.fragments.PlayerSliderFragment;

public final class PlayerTickCallback implements h.b.a.e.b {

    public final PlayerSliderFragment fragment;

    public final Runnable tickRunnable;

    public PlayerTickCallback(PlayerSliderFragment playerSliderFragment, Runnable runnable) {
        this.fragment = playerSliderFragment;
        this.tickRunnable = runnable;
    }

    @Override
    public final void a(Object obj) {
        PlayerSliderFragment playerSliderFragment = this.fragment;
        f.t.a.b.a event = (f.t.a.b.a) obj;
        int value = event.b;
        // Post-increment compares the old count, so interval 3 posts on every fourth tick and then
        // restarts from 0. The runnable runs 250 ms later.
        if (playerSliderFragment.state.tickCount++ >= playerSliderFragment.args.config.getInterval()) {
            playerSliderFragment.state.tickCount = 0;
            playerSliderFragment.handler.postDelayed(this.tickRunnable, 250L);
        }
    }
}
