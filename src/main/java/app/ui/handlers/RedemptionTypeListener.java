/*
 * Checked-change handler for the option with no redemption type. When checked, it clears
 * profile.redemptionType to null and restores the generic address hint. Unchecking does nothing
 * and leaves the next checked option to set its own type.
 */
package app.ui.handlers;

import android.widget.CompoundButton;

import com.google.android.material.textfield.TextInputLayout;
import com.vfame.android.R;
import com.vfame.android.fragments.EditProfileFragment;

public final class RedemptionTypeListener implements CompoundButton.OnCheckedChangeListener {

    public final EditProfileFragment fragment;

    public final TextInputLayout hintLayout;

    public RedemptionTypeListener(EditProfileFragment editProfileFragment, TextInputLayout textInputLayout) {
        this.fragment = editProfileFragment;
        this.hintLayout = textInputLayout;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
            this.fragment.profile.redemptionType = null;
            this.hintLayout.setHint(R.string.redemption_address_label);
        }
    }
}
