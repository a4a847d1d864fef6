package app.ui.handlers;

import android.text.Editable;

import com.vfame.android.fragments.EditProfileFragment;

/**
 * Copies the edited name into the profile form.
 */
public final class ProfileNameListener2 implements h.b.a.e.b {
    public final EditProfileFragment fragment;

    public ProfileNameListener2(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object object) {
        // The event's Editable may be null. The name is then stored as null, not "".
        Editable text = ((f.t.a.c.a) object).b;
        fragment.form.name = text != null ? text.toString() : null;
    }
}
