/*
 * Stores the verification checkbox state in the request form.
 */
package app.ui.handlers;

import android.widget.CompoundButton;

import com.vfame.android.fragments.RequestVerificationFragment;

public final class VerificationCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final RequestVerificationFragment fragment;

    public VerificationCheckListener(RequestVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
        // VerificationSubmitClickListener sends this value as "1" when it is true and "0" when it
        // is false.
        fragment.form.checked = isChecked;
    }
}
