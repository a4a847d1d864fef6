/*
 * RxBinding consumer that, after each text change in an edit-profile field, copies the field's
 * text into the fragment's profile bio.
 */
package app.ui.handlers;

import android.text.Editable;

import com.vfame.android.fragments.EditProfileFragment;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import io.reactivex.rxjava3.functions.Consumer;

public final class ProfileFieldTextListener implements Consumer {
    public final EditProfileFragment fragment;

    public ProfileFieldTextListener(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void accept(Object obj) {
        EditProfileFragment editProfileFragment = this.fragment;
        TextViewAfterTextChangeEvent event = (TextViewAfterTextChangeEvent) obj;
        Editable editable = event.getEditable();
        // A null Editable stores null, not an empty string. The text only goes into the fragment's
        // in-memory profile; nothing is sent from here.
        editProfileFragment.profile.bio = editable != null ? editable.toString() : null;
    }
}
