/*
 * Retrofit callback for loading one user. A successful response posts the wrapped user to the
 * activity's view model and marks the load LOADED. Anything else, including a network failure,
 * marks it ERROR.
 */
package app.ui.listeners;

import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.User;
import com.vfame.android.data.models.Wrappers;

import app.core.data.state.LoadState;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserCallback implements Callback<Wrappers.Single<User>> {
    public final MainActivity activity;

    public UserCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Call<Wrappers.Single<User>> call, final Response<Wrappers.Single<User>> response) {
        if (response != null) {
            final int code = response.code();
            if (response.isSuccessful()) {
                // postValue delivers the values on the main thread whatever thread the callback
                // runs on; the user is posted before LOADED, so observers see the data no later
                // than the state.
                this.activity.viewModel.user.postValue(response.body().data);
                this.activity.viewModel.loadState.postValue(LoadState.LOADED);
                return;
            }
        }
        // Null responses and error codes end in ERROR, as a failed call does.
        this.activity.viewModel.loadState.postValue(LoadState.ERROR);
    }

    @Override
    public void onFailure(final Call<Wrappers.Single<User>> call, final Throwable t) {
        // A transport failure ends in the same ERROR state as a bad response, so observers do not
        // need to tell the two apart.
        this.activity.viewModel.loadState.postValue(LoadState.ERROR);
    }
}
