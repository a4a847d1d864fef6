/*
 * RxBinding consumer that, after each change in an edit-profile text field, stores the field's
 * current text as the fragment's profile name.
 */
package app.ui.handlers;

import android.text.Editable;

import com.vfame.android.fragments.EditProfileFragment;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import io.reactivex.rxjava3.functions.Consumer;

public final class ProfileOtherFieldTextListener implements Consumer {
    public final EditProfileFragment fragment;

    public ProfileOtherFieldTextListener(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void accept(Object obj) {
        EditProfileFragment editProfileFragment = this.fragment;
        TextViewAfterTextChangeEvent event = (TextViewAfterTextChangeEvent) obj;
        Editable editable = event.getEditable();
        // A null Editable leaves the name null instead of empty. Only the fragment's profile
        // object changes here; nothing is saved or sent.
        editProfileFragment.profile.name = editable != null ? editable.toString() : null;
    }
}
