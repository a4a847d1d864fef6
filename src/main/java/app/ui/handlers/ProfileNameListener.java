package app.ui.handlers;

import android.text.Editable;

import com.vfame.android.fragments.EditProfileFragment;

/**
 * Copies the edited name text into the view model each time it is called. A null Editable stores
 * null, not an empty string.
 */
public final class ProfileNameListener implements h.b.a.e.b {
    public final EditProfileFragment fragment;

    public ProfileNameListener(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void a(Object obj) {
        EditProfileFragment editProfileFragment = this.fragment;
        Editable editable = ((f.t.a.c.a) obj).b;
        editProfileFragment.viewModel.name = editable != null ? editable.toString() : null;
    }
}
