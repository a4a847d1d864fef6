/*
 * Rx consumer for after-text-change events from a text field. It copies the field's current text
 * into the edit-profile fragment's profile.redemptionAddress, or stores null when the event
 * carries no Editable.
 */
package app.ui.handlers;

import android.text.Editable;

import com.vfame.android.fragments.EditProfileFragment;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import io.reactivex.rxjava3.functions.Consumer;

public final class CommentTextCallback implements Consumer {

    public final EditProfileFragment fragment;

    public CommentTextCallback(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void accept(Object obj) {
        TextViewAfterTextChangeEvent event = (TextViewAfterTextChangeEvent) obj;
        Editable editable = event.getEditable();
        // The value is overwritten on each event, so the profile holds the text from the latest
        // change.
        this.fragment.profile.redemptionAddress = editable != null ? editable.toString() : null;
    }
}
