package app.ui.handlers;

import androidx.lifecycle.Observer;

import app.geometry.ScaleSpec;
import org.greenrobot.eventbus.EventBus;

public final class ProgressObserver implements Observer {

    public final AdjustAudioFragment holder;

    public ProgressObserver(AdjustAudioFragment adjustAudioFragment) {
        this.holder = adjustAudioFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AdjustAudioFragment adjustAudioFragment = this.holder;
        Float value = (Float) obj;
        // Pairs the new delay with the current volume. If that holds null, unboxing throws
        // NullPointerException.
        EventBus.getDefault().post(new ScaleSpec(adjustAudioFragment.target, value, adjustAudioFragment.viewModel.volumeLiveData.getValue().floatValue()));
    }
}
