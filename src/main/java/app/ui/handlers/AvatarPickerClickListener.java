/*
 * Handles a choice in the avatar dialog of the profile editor. Index 0 opens the image cropper for
 * a new square avatar, and any other index asks the server to remove the current photo. The crop
 * result returns through the fragment's activity-result path under request code 203. The removal
 * result goes to RemovePhotoCallback, together with the progress dialog shown while the request
 * runs.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.vfame.android.MainApplication;
import com.vfame.android.R;
import com.vfame.android.fragments.EditProfileFragment;

import java.util.Objects;

import app.paging.sources.api.ContentService;

public final class AvatarPickerClickListener implements DialogInterface.OnClickListener {
    public final EditProfileFragment fragment;

    public AvatarPickerClickListener(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditProfileFragment editProfileFragment = this.fragment;
        Objects.requireNonNull(editProfileFragment);
        // Index 0 picks a new photo, and every other index, such as 1, falls through to removal.
        if (i == 0) {
            CropImageOptions cropImageOptions = new CropImageOptions();
            cropImageOptions.aspectRatioX = 1;
            cropImageOptions.aspectRatioY = 1;
            // A fixed 1:1 ratio locks the crop frame to a square.
            cropImageOptions.fixAspectRatio = true;
            cropImageOptions.guidelines = CropImageView.Guidelines.ON;
            CropImageView.RequestSizeOptions sizeOptions = CropImageView.RequestSizeOptions.RESIZE_FIT;
            cropImageOptions.outputRequestWidth = 512;
            cropImageOptions.outputRequestHeight = 512;
            // RESIZE_FIT scales the crop uniformly so that neither side exceeds 512; for example,
            // a 2048 by 2048 crop comes out as 512 by 512.
            cropImageOptions.outputRequestSizeOptions = sizeOptions;
            Context requireContext = editProfileFragment.requireContext();
            // validate throws on out-of-range options, so it runs before the options are packed
            // into the intent.
            cropImageOptions.validate();
            Intent intent = new Intent();
            intent.setClass(requireContext, CropImageActivity.class);
            Bundle bundle = new Bundle();
            // With a null source, the cropper starts by asking the user for the image to crop.
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions);
            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
            // The fragment's result handling must look for request code 203 to receive the cropped
            // image.
            editProfileFragment.startActivityForResult(intent, 203);
            return;
        }
        f.u.a.e_2 loadingDialog = new f.u.a.e_2(editProfileFragment.requireActivity());
        loadingDialog.e(f.u.a.e_2.b.SPIN_INDETERMINATE);
        loadingDialog.d(editProfileFragment.getString(R.string.progress_title));
        loadingDialog.c(false);
        loadingDialog.f();
        // The dialog is shown before the request is queued and is handed to RemovePhotoCallback
        // along with the fragment.
        MainApplication.retrofit.create(ContentService.class).removePhoto().enqueue(new RemovePhotoCallback(editProfileFragment, loadingDialog));
    }
}
