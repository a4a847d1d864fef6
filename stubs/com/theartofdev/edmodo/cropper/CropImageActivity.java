// Stand-in for Android-Image-Cropper's CropImageActivity: no cropping UI. It returns the source
// image uri as the result data (extra "CROP_IMAGE_EXTRA_RESULT" too); with no source it first lets
// the user pick an image (ACTION_GET_CONTENT) and returns that. Back or no pick: RESULT_CANCELED.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class CropImageActivity extends Activity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Bundle extras = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Uri source = extras == null ? null : extras.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        if (source != null) {
            finishWith(source);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK) return;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            finishWith(data.getData());
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void finishWith(Uri uri) {
        setResult(RESULT_OK, new Intent().setData(uri).putExtra("CROP_IMAGE_EXTRA_RESULT", uri));
        finish();
    }
}
