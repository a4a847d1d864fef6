package app.ui.handlers;

import android.text.Editable;

import com.vfame.android.fragments.EditProfileFragment;

/**
 * Keeps the LinkedIn field in the form model in step with the edit text.
 */
public final class EditableTextListener implements h.b.a.e.b {
    public EditableTextListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object obj) {
        f.t.a.c.a event = (f.t.a.c.a) obj;
        Editable editable = event.b;
        // Null text is stored as null rather than as an empty string.
        fragment.form.linkedin = editable != null ? editable.toString() : null;
    }

    public final EditProfileFragment fragment;
}
