/*
 * RxBinding after-text-change consumer that copies the name field's text into fragment.form.name
 * on each edit, so the form tracks what is typed.
 */
package app.ui.handlers;

import android.text.Editable;

import com.vfame.android.fragments.EditProfileFragment;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import io.reactivex.rxjava3.functions.Consumer;

public final class NameFieldWatcher implements Consumer {

    public final EditProfileFragment fragment;

    public NameFieldWatcher(final EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(final Object event) {
        final Editable name = ((TextViewAfterTextChangeEvent) event).getEditable();

        // A null Editable stores null rather than an empty string.
        fragment.form.name = name != null ? name.toString() : null;
    }

}
