/*
 * Copies the profile name field into the edit form after each text change.
 */
package app.ui.handlers;

import android.text.Editable;

import com.vfame.android.fragments.EditProfileFragment;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import io.reactivex.rxjava3.functions.Consumer;

public final class ProfileNameListener2 implements Consumer {
    public final EditProfileFragment fragment;

    public ProfileNameListener2(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object object) {
        Editable text = ((TextViewAfterTextChangeEvent) object).getEditable();
        // A null Editable stores null, while an emptied field stores the empty string, so readers
        // of form.name can tell the two cases apart.
        fragment.form.name = text != null ? text.toString() : null;
    }
}
