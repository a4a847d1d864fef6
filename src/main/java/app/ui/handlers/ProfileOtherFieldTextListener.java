package app.ui.handlers;

import android.text.Editable;

import com.vfame.android.fragments.EditProfileFragment;

/**
 * Copies the edited text into the profile's name.
 */
public final class ProfileOtherFieldTextListener implements h.b.a.e.b {
    public final EditProfileFragment fragment;

    public ProfileOtherFieldTextListener(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void a(Object obj) {
        EditProfileFragment editProfileFragment = this.fragment;
        f.t.a.c.a event = (f.t.a.c.a) obj;
        Editable editable = event.b;
        // Null text clears the name to null.
        editProfileFragment.profile.name = editable != null ? editable.toString() : null;
    }
}
