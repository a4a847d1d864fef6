/*
 * Copies the privacy switch's checked state into the edit-clip form. ExportClipClickListener later
 * reads it from there and sends it as 1 or 0, with true becoming 1.
 */
package app.ui.handlers;

import android.widget.CompoundButton;

import com.vfame.android.fragments.EditClipFragment;

public final class ClipPrivacyCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final EditClipFragment fragment;

    public ClipPrivacyCheckListener(EditClipFragment editClipFragment) {
        this.fragment = editClipFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.fragment.form.isPrivate = isChecked;
    }
}
