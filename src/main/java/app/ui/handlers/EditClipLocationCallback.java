/*
 * Reacts to each change of the clip's location text.
 */
package app.ui.handlers;

import android.text.TextUtils;

import com.vfame.android.fragments.EditClipFragment;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import io.reactivex.rxjava3.functions.Consumer;

public final class EditClipLocationCallback implements Consumer {
    public final EditClipFragment fragment;

    public EditClipLocationCallback(EditClipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object object) {
        TextViewAfterTextChangeEvent event = (TextViewAfterTextChangeEvent) object;
        // Empty text, whether null or zero length, clears the place name and both coordinates
        // together, so the form never keeps coordinates without a location. Non-empty text leaves
        // all three unchanged.
        if (TextUtils.isEmpty(event.getEditable())) {
            fragment.form.location = null;
            fragment.form.latitude = null;
            fragment.form.longitude = null;
        }
    }
}
