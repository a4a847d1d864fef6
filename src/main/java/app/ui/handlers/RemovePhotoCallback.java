/*
 * Handles the server's answer to a change of the user's photo on the edit-profile screen. Both
 * paths first call a() on progress. On success, the returned user's photo is passed to showPhoto.
 * An error status toasts a server error, and a network failure toasts an internet error.
 */
package app.ui.handlers;

import com.vfame.android.R;
import com.vfame.android.data.models.User;
import com.vfame.android.data.models.Wrappers;
import com.vfame.android.fragments.EditProfileFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The answer to a photo change (a new one or its removal): the screen shows the photo I now have. */
public final class RemovePhotoCallback implements Callback<Wrappers.Single<User>> {
    public final EditProfileFragment fragment;
    public final f.u.a.e_2 progress;

    public RemovePhotoCallback(EditProfileFragment fragment, f.u.a.e_2 progress) {
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public void onResponse(Call<Wrappers.Single<User>> call, Response<Wrappers.Single<User>> response) {
        progress.a();
        // Only the photo is read from the returned user; the rest of the body is not used.
        if (response.isSuccessful())
            fragment.showPhoto(response.body().data.photo);
        else
            fragment.toast(R.string.error_server);
    }

    @Override
    public void onFailure(Call<Wrappers.Single<User>> call, Throwable t) {
        progress.a();
        fragment.toast(R.string.error_internet);
    }
}
