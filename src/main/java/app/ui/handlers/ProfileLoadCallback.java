package app.ui.handlers;

import com.vfame.android.data.models.User;
import com.vfame.android.data.models.Wrappers;
import com.vfame.android.fragments.ProfileFragment;

import app.core.data.state.LoadState;

public class ProfileLoadCallback implements s.f_2<Wrappers.Single<User>> {

    public final ProfileFragment fragment;

    public ProfileLoadCallback(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(s.d_2<Wrappers.Single<User>> call, s.a0<Wrappers.Single<User>> response) {
        final LoadState state;
        // Only 200 counts as success. A null response is treated as -1, so it and every other code
        // become ERROR.
        if ((response != null ? response.a.i : -1) != 200) {
            state = LoadState.ERROR;
        } else {
            //noinspection ConstantConditions
            fragment.viewModel.user.j(response.b.data);
            fragment.pager.loading = false;
            state = LoadState.LOADED;
        }

        fragment.viewModel.loadState.j(state);
    }

    @Override
    public void a(s.d_2<Wrappers.Single<User>> call, Throwable error) {
        // Network or conversion failures also report ERROR, with the user left unchanged.
        fragment.viewModel.loadState.j(LoadState.ERROR);
    }
}
