// Stand-in for Android-Image-Cropper's CropImageActivity: no cropping; returns the image the user picks.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns the picked URI as data, not the library's ActivityResult extra.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) setResult(RESULT_OK, new Intent().setData(data.getData()));
        else setResult(RESULT_CANCELED);
        finish();
    }
}
