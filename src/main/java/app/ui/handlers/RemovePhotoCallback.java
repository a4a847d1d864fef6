package app.ui.handlers;

import com.vfame.android.R;
import com.vfame.android.data.models.User;
import com.vfame.android.data.models.Wrappers;
import com.vfame.android.fragments.EditProfileFragment;

/** The answer to a photo change (a new one or its removal): the screen shows the photo I now have. */
public final class RemovePhotoCallback implements s.f_2<Wrappers.Single<User>> {
    public final EditProfileFragment fragment;
    public final f.u.a.e_2 progress;

    public RemovePhotoCallback(EditProfileFragment fragment, f.u.a.e_2 progress) {
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public void b(s.d_2<Wrappers.Single<User>> call, s.a0<Wrappers.Single<User>> response) {
        progress.a();
        if (response.a())
            fragment.showPhoto(response.b.data.photo);
        else
            fragment.toast(R.string.error_server);
    }

    @Override
    public void a(s.d_2<Wrappers.Single<User>> call, Throwable t) {
        progress.a();
        fragment.toast(R.string.error_internet);
    }
}
