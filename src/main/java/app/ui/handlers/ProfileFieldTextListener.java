package app.ui.handlers;

import android.text.Editable;

import com.vfame.android.fragments.EditProfileFragment;

/**
 * Copies the edited text into the profile's bio.
 */
public final class ProfileFieldTextListener implements h.b.a.e.b {
    public final EditProfileFragment fragment;

    public ProfileFieldTextListener(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void a(Object obj) {
        EditProfileFragment editProfileFragment = this.fragment;
        f.t.a.c.a event = (f.t.a.c.a) obj;
        Editable editable = event.b;
        // Null text clears the bio to null rather than to an empty string.
        editProfileFragment.profile.bio = editable != null ? editable.toString() : null;
    }
}
