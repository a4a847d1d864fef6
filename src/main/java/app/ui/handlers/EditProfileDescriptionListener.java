/*
 * Mirrors the profile description field into the edit form after every text change.
 */
package app.ui.handlers;

import android.text.Editable;

import com.vfame.android.fragments.EditProfileFragment;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import io.reactivex.rxjava3.functions.Consumer;

public final class EditProfileDescriptionListener implements Consumer {
    public final EditProfileFragment fragment;

    public EditProfileDescriptionListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object object) {
        Editable text = ((TextViewAfterTextChangeEvent) object).getEditable();
        // A null Editable stores null rather than the string "null"; an emptied field stores the
        // empty string.
        fragment.form.description = text != null ? text.toString() : null;
    }
}
