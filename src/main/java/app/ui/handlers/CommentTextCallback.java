package app.ui.handlers;

import android.text.Editable;

import com.vfame.android.fragments.EditProfileFragment;

public final class CommentTextCallback implements h.b.a.e.b {

    public final EditProfileFragment fragment;

    public CommentTextCallback(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void a(Object obj) {
        f.t.a.c.a event = (f.t.a.c.a) obj;
        Editable editable = event.b;
        // Every change overwrites the address; a null editable stores null, not an empty string.
        this.fragment.profile.redemptionAddress = editable != null ? editable.toString() : null;
    }
}
