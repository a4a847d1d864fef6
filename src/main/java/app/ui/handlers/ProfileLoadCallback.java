/*
 * Retrofit callback that loads a user profile and reports the outcome through the
 * ProfileFragment's view model. A 200 response posts the user and LOADED, and any other response
 * or a transport failure posts ERROR.
 */
package app.ui.handlers;

import com.vfame.android.data.models.User;
import com.vfame.android.data.models.Wrappers;
import com.vfame.android.fragments.ProfileFragment;

import app.core.data.state.LoadState;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileLoadCallback implements Callback<Wrappers.Single<User>> {

    public final ProfileFragment fragment;

    public ProfileLoadCallback(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Wrappers.Single<User>> call, Response<Wrappers.Single<User>> response) {
        final LoadState state;
        // A null response maps to -1. That case, and every code other than exactly 200 (for
        // example 204 or 404), becomes ERROR without touching the user or pager.loading.
        if ((response != null ? response.code() : -1) != 200) {
            state = LoadState.ERROR;
        } else {
            //noinspection ConstantConditions
            fragment.viewModel.user.postValue(response.body().data);
            // pager.loading is cleared only on success; after an error it keeps its previous
            // value.
            fragment.pager.loading = false;
            state = LoadState.LOADED;
        }

        // postValue may be called from any thread and applies the state on the main thread.
        fragment.viewModel.loadState.postValue(state);
    }

    @Override
    public void onFailure(Call<Wrappers.Single<User>> call, Throwable error) {
        fragment.viewModel.loadState.postValue(LoadState.ERROR);
    }
}
