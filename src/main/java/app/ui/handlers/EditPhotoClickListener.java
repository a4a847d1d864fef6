/*
 * Opens a list dialog of photo options on click. The chosen item's index goes to a new
 * AvatarPickerClickListener bound to this fragment.
 */
package app.ui.handlers;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.vfame.android.R;
import com.vfame.android.fragments.EditProfileFragment;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class EditPhotoClickListener implements View.OnClickListener {
    public final EditProfileFragment fragment;

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
        // A new AvatarPickerClickListener is made on each click and bound to this fragment.
        AvatarPickerClickListener listener = new AvatarPickerClickListener(fragment);
        // The items and the click listener are set directly on the builder's AlertParams P. mItems
        // comes from the photo_options string array, so the order of its entries decides which
        // index the picker receives.
        AlertController.AlertParams params = builder.P;
        params.mItems = params.mContext.getResources().getTextArray(R.array.photo_options);
        builder.P.mOnClickListener = listener;
        builder.show();
    }

    public EditPhotoClickListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }
}
