package app.ui.handlers;

import androidx.lifecycle.Observer;

import app.geometry.ScaleSpec;
import org.greenrobot.eventbus.EventBus;

/**
 * Posts a ScaleSpec from the target, delay and new volume on every change.
 */
public final class PlaybackVolumeObserver implements Observer<Float> {
    public final AdjustAudioFragment player;

    public PlaybackVolumeObserver(AdjustAudioFragment player) {
        this.player = player;
    }

    @Override
    public final void onChanged(Float volume) {
        // The delay must hold a value before the first change, since it is unboxed here.
        EventBus.getDefault().post(new ScaleSpec(player.target, player.viewModel.delayLiveData.getValue().floatValue(), volume));
    }
}
