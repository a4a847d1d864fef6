/*
 * An Rx consumer for after-text-change events. It copies the edited text into the fragment's
 * form.linkedin, or stores null when the event has no Editable, so the form follows whatever is
 * typed in the field it is subscribed to.
 */
package app.ui.handlers;

import android.text.Editable;

import com.vfame.android.fragments.EditProfileFragment;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import io.reactivex.rxjava3.functions.Consumer;

public final class EditableTextListener implements Consumer {
    public EditableTextListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        TextViewAfterTextChangeEvent event = (TextViewAfterTextChangeEvent) obj;
        Editable editable = event.getEditable();
        fragment.form.linkedin = editable != null ? editable.toString() : null;
    }

    public final EditProfileFragment fragment;
}
