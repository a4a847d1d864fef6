/*
 * An RxBinding consumer that copies the bio field's text into fragment.form.bio after each change,
 * so the form holds the latest edit.
 */
package app.ui.handlers;

import android.text.Editable;

import com.vfame.android.fragments.EditProfileFragment;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import io.reactivex.rxjava3.functions.Consumer;

public final class EditBioWatcher implements Consumer {
    public final EditProfileFragment fragment;

    @Override
    public final void accept(Object obj) {
        TextViewAfterTextChangeEvent event = (TextViewAfterTextChangeEvent) obj;
        Editable editable = event.getEditable();
        // A null Editable stores null, not an empty string.
        fragment.form.bio = editable != null ? editable.toString() : null;
    }

    public EditBioWatcher(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }
}
