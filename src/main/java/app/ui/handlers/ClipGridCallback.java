package app.ui.handlers;

import app.core.data.state.LoadState;
import com.vfame.android.data.models.Song;
import com.vfame.android.data.models.Wrappers;
import com.vfame.android.fragments.ClipGridFragment;

/**
 * Publishes the fetched clips, or ERROR, to the fragment's view model.
 */
public class ClipGridCallback implements s.f_2<Wrappers.Single<Song>> {
    public final ClipGridFragment fragment;

    public ClipGridCallback(ClipGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(s.d_2<Wrappers.Single<Song>> call, s.a0<Wrappers.Single<Song>> response) {
        int code = response == null ? -1 : response.a.i;
        // A null response is treated like a failed one.
        if (response != null && response.a()) {
            // Clips are set before LOADED, so a load-state observer reading clips sees the new
            // data.
            fragment.viewModel.clips.j(response.b.data);
            fragment.viewModel.loadState.j(LoadState.LOADED);
        } else {
            fragment.viewModel.loadState.j(LoadState.ERROR);
        }
    }

    @Override
    public void a(s.d_2<Wrappers.Single<Song>> call, Throwable t) {
        // Transport failures also end in ERROR, never leaving the state at LOADING.
        fragment.viewModel.loadState.j(LoadState.ERROR);
    }
}
