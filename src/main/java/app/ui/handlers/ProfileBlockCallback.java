/*
 * Applies a successful unblock response to the profile. The user's blocking flag is cleared, the
 * updated user is posted and the profile is reloaded.
 */
package app.ui.handlers;

import com.vfame.android.data.models.User;
import com.vfame.android.fragments.ProfileFragment;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileBlockCallback implements Callback<ResponseBody> {
    public final ProfileFragment fragment;
    public final User user;

    public ProfileBlockCallback(ProfileFragment fragment, User user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        int code = response == null ? -1 : response.code();
        // Only a 2xx response changes anything; any other response leaves the user as it was.
        if (response != null && response.isSuccessful()) {
            // The same User object is modified and then re-posted, so every holder of that
            // reference also sees blocking as false.
            user.blocking = false;
            fragment.viewModel.userLive.postValue(user);
            fragment.refreshProfile();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {

    }
}
