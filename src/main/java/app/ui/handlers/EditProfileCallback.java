/*
 * Receives the user-profile response and publishes it to the edit-profile view model. On a
 * successful response, the user goes into user and the load state becomes LOADED. A failed call or
 * an unsuccessful response sets ERROR instead.
 */
package app.ui.handlers;

import com.vfame.android.data.models.User;
import com.vfame.android.data.models.Wrappers;
import com.vfame.android.fragments.EditProfileFragment;

import app.core.data.state.LoadState;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileCallback implements Callback<Wrappers.Single<User>> {

    public final EditProfileFragment fragment;

    @Override
    public void onFailure(Call<Wrappers.Single<User>> call, Throwable t) {
        this.fragment.viewModel.loadState.setValue(LoadState.ERROR);
    }

    @Override
    public void onResponse(Call<Wrappers.Single<User>> call, Response<Wrappers.Single<User>> r) {
        if (null != r) {
            int httpCode = r.code();
        }
        // A null response and a non-2xx response both take the ERROR branch.
        if ((null != r) && r.isSuccessful()) {
            final User user = r.body().data;
            // The user is set before LOADED, so observers reacting to the state change already
            // find the new user in place.
            fragment.viewModel.user.setValue(user);
            fragment.viewModel.loadState.setValue(LoadState.LOADED);
        } else {
            fragment.viewModel.loadState.setValue(LoadState.ERROR);
        }
    }

    public EditProfileCallback(EditProfileFragment fragment) {
        this.fragment = fragment;
    }
}
