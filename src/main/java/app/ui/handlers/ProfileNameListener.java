/*
 * Keeps the edit-profile view model's name in step with the name field by copying the text after
 * each change. A null Editable stores null rather than an empty string.
 */
package app.ui.handlers;

import android.text.Editable;

import com.vfame.android.fragments.EditProfileFragment;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import io.reactivex.rxjava3.functions.Consumer;

public final class ProfileNameListener implements Consumer {
    public final EditProfileFragment fragment;

    public ProfileNameListener(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void accept(Object obj) {
        EditProfileFragment editProfileFragment = this.fragment;
        Editable editable = ((TextViewAfterTextChangeEvent) obj).getEditable();
        // This is a plain field assignment, not a LiveData, so nothing is notified of the change.
        editProfileFragment.viewModel.name = editable != null ? editable.toString() : null;
    }
}
