/*
 * Runs an audio adjustment screen with two Material sliders, one for delay and one for volume.
 * Their values are kept in a fragment-scoped AdjustAudioViewModel, so they outlast view
 * recreation. onCreate runs first and creates the view model and reads the target argument.
 * onViewCreated then seeds each slider from its LiveData before it wires up listeners and
 * observers. The delay is written back only when a drag ends, while DelaySliderListener posts the
 * volume on every change.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.slider.Slider;
import com.vfame.android.R;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class AdjustAudioFragment extends Fragment {

    /**
     * Obtained through ViewModelProvider(this), so the same instance comes back after a
     * configuration change.
     */
    public AdjustAudioViewModel viewModel;
    public int target;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(AdjustAudioViewModel.class);

        // requireArguments throws IllegalStateException when no bundle was set; a missing "target"
        // key yields 0.
        target = requireArguments().getInt("target");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_adjust_audio, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Slider delay = view.findViewById(R.id.delay);
        delay.setLabelFormatter(DelayLabelFormatter.INSTANCE);
        // Unboxes the Float, which the view model's constructor always initialises; the default
        // 2500 is shown by DelayLabelFormatter as "0ms".
        delay.setValue(viewModel.delayLiveData.getValue());
        // The delay is stored only from onStopTrackingTouch. onStartTrackingTouch does nothing.
        delay.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStopTrackingTouch(final Slider slider) {
                viewModel.delayLiveData.postValue(slider.getValue());
            }

            @Override
            public void onStartTrackingTouch(final Slider slider) {
            }
        });

        // Bound to the view lifecycle owner, so the observer goes away with the view and is not
        // stacked again when the view is recreated.
        viewModel.delayLiveData.observe(getViewLifecycleOwner(), new ProgressObserver(this));

        final Slider volume = view.findViewById(R.id.volume);
        volume.setLabelFormatter(PercentLabelFormatter.INSTANCE);
        volume.setValue(viewModel.volumeLiveData.getValue());
        // Registered after setValue, so seeding the slider does not post its starting value back.
        volume.addOnChangeListener(new DelaySliderListener(this));

        viewModel.volumeLiveData.observe(getViewLifecycleOwner(), new PlaybackVolumeObserver(this));
    }

    public static final class AdjustAudioViewModel extends ViewModel {
        public final MutableLiveData<Float> delayLiveData;
        public final MutableLiveData<Float> volumeLiveData;

        public AdjustAudioViewModel() {
            // Defaults apply to a fresh view model only: a delay of 2500, shown as "0ms", and a
            // volume of 100, shown as "100%".
            this.delayLiveData = new MutableLiveData<>(2500.0F);
            this.volumeLiveData = new MutableLiveData<>(100.0F);
        }
    }
}
