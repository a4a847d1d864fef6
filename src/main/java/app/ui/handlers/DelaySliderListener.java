/*
 * Slider change listener that posts every value change into the fragment's volumeLiveData, whether
 * the change came from the user or from code.
 */
package app.ui.handlers;

import com.google.android.material.slider.Slider;

public final class DelaySliderListener implements Slider.OnChangeListener {

    public final AdjustAudioFragment fragment;

    public DelaySliderListener(final AdjustAudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(
            final Slider slider, final float value, final boolean fromUser) {

        // fromUser is ignored, and postValue applies the value on the main thread later.
        fragment.viewModel.volumeLiveData.postValue(value);
    }
}
