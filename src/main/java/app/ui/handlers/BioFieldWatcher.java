package app.ui.handlers;

import android.text.Editable;

import com.vfame.android.fragments.EditProfileFragment;

public final class BioFieldWatcher implements h.b.a.e.b {

    public final EditProfileFragment fragment;

    public BioFieldWatcher(final EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(final Object event) {
        final Editable bio = ((f.t.a.c.a) event).b;

        // A null Editable stores null rather than an empty string.
        fragment.form.bio = bio != null ? bio.toString() : null;
    }

}
