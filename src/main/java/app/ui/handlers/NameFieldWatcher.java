package app.ui.handlers;

import android.text.Editable;

import com.vfame.android.fragments.EditProfileFragment;

public final class NameFieldWatcher implements h.b.a.e.b {

    public final EditProfileFragment fragment;

    public NameFieldWatcher(final EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(final Object event) {
        final Editable name = ((f.t.a.c.a) event).b;

        // A null Editable stores null rather than an empty string.
        fragment.form.name = name != null ? name.toString() : null;
    }

}
