package app.ui.handlers;

import android.text.Editable;

import com.vfame.android.fragments.EditProfileFragment;

public final class EditBioWatcher implements h.b.a.e.b {
    public final EditProfileFragment fragment;

    @Override
    public final void a(Object obj) {
        f.t.a.c.a event = (f.t.a.c.a) obj;
        Editable editable = event.b;
        // A null Editable stores null, not an empty string; the text is copied with toString on
        // each event.
        fragment.form.bio = editable != null ? editable.toString() : null;
    }

    public EditBioWatcher(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }
}
