package app.ui.handlers;

import android.text.Editable;

import com.vfame.android.fragments.EditProfileFragment;

/**
 * Copies the edited description into the profile form.
 */
public final class EditProfileDescriptionListener implements h.b.a.e.b {
    public final EditProfileFragment fragment;

    public EditProfileDescriptionListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object object) {
        // A null Editable is stored as null, not "".
        Editable text = ((f.t.a.c.a) object).b;
        fragment.form.description = text != null ? text.toString() : null;
    }
}
