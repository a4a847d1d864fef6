package app.ui.handlers;

import android.text.TextUtils;

import com.vfame.android.fragments.EditClipFragment;

/**
 * Clears the stored place once the location text is emptied.
 */
public final class EditClipLocationCallback implements h.b.a.e.b {
    public final EditClipFragment fragment;

    public EditClipLocationCallback(EditClipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object object) {
        f.t.a.c.a event = (f.t.a.c.a) object;
        // Coordinates are cleared with the name, so no stale position is saved without a location.
        // Non-empty text leaves the form untouched.
        if (TextUtils.isEmpty(event.b)) {
            fragment.form.location = null;
            fragment.form.latitude = null;
            fragment.form.longitude = null;
        }
    }
}
