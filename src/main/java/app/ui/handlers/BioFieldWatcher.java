/*
 * RxBinding after-text-change consumer that copies the bio field's text into fragment.form.bio on
 * every edit, so the form always holds the latest value.
 */
package app.ui.handlers;

import android.text.Editable;

import com.vfame.android.fragments.EditProfileFragment;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import io.reactivex.rxjava3.functions.Consumer;

public final class BioFieldWatcher implements Consumer {

    public final EditProfileFragment fragment;

    public BioFieldWatcher(final EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(final Object event) {
        final Editable bio = ((TextViewAfterTextChangeEvent) event).getEditable();

        // A null Editable stores null rather than an empty string.
        fragment.form.bio = bio != null ? bio.toString() : null;
    }

}
