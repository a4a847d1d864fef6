/*
 * Handles the result of a song request for the clip grid. It moves the fragment's view model to
 * LOADED with the returned data, or to ERROR.
 */
package app.ui.handlers;

import app.core.data.state.LoadState;
import com.vfame.android.data.models.Song;
import com.vfame.android.data.models.Wrappers;
import com.vfame.android.fragments.ClipGridFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClipGridCallback implements Callback<Wrappers.Single<Song>> {
    public final ClipGridFragment fragment;

    public ClipGridCallback(ClipGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Wrappers.Single<Song>> call, Response<Wrappers.Single<Song>> response) {
        int code = response == null ? -1 : response.code();
        if (response != null && response.isSuccessful()) {
            // Clips are posted before LOADED, and postValue queues both to the main thread in that
            // order, so an observer reacting to LOADED already finds the new clips.
            fragment.viewModel.clips.postValue(response.body().data);
            fragment.viewModel.loadState.postValue(LoadState.LOADED);
        } else {
            // A null response and any non-2xx code both end here; onFailure sets the same ERROR
            // state for calls that never got a response.
            fragment.viewModel.loadState.postValue(LoadState.ERROR);
        }
    }

    @Override
    public void onFailure(Call<Wrappers.Single<Song>> call, Throwable t) {
        fragment.viewModel.loadState.postValue(LoadState.ERROR);
    }
}
