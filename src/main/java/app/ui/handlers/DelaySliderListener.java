package app.ui.handlers;

public final class DelaySliderListener implements f.p.b.e.x.a {

    public final AdjustAudioFragment fragment;

    public DelaySliderListener(final AdjustAudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(
            final Object slider, final float value, final boolean fromUser) {
        final AdjustAudioFragment fragment = this.fragment;

        // Writes the moving value into volumeLiveData on every change, whether or not fromUser is
        // set.
        fragment.viewModel.volumeLiveData.postValue(value);
    }
}
