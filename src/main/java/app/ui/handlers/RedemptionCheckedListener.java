/*
 * Checked-change handler for one redemption option among several buttons. When its button becomes
 * checked, it stores values[selectedIndex] as the profile's redemption type. It also sets the
 * address hint to redemption_address_id formatted with ids[selectedIndex]. Unchecking does
 * nothing.
 */
package app.ui.handlers;

import android.widget.CompoundButton;

import com.google.android.material.textfield.TextInputLayout;
import com.vfame.android.R;
import com.vfame.android.fragments.EditProfileFragment;

public final class RedemptionCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final EditProfileFragment fragment;

    public final String[] values;

    /**
     * Indexes both arrays, so values and ids must line up and hold this index, or the lookup
     * throws ArrayIndexOutOfBoundsException.
     */
    public final int selectedIndex;

    public final TextInputLayout hintLayout;

    public final String[] ids;

    public RedemptionCheckedListener(EditProfileFragment editProfileFragment, String[] strArr, int i, TextInputLayout textInputLayout, String[] strArr2) {
        this.fragment = editProfileFragment;
        this.values = strArr;
        this.selectedIndex = i;
        this.hintLayout = textInputLayout;
        this.ids = strArr2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
            this.fragment.profile.redemptionType = this.values[this.selectedIndex];
            this.hintLayout.setHint(this.fragment.getString(R.string.redemption_address_id, this.ids[this.selectedIndex]));
        }
    }
}
