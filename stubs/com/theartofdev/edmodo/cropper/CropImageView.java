// Stand-in for Android-Image-Cropper's CropImageView: only its option enums.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum d_2 {
        ON
    }

    public enum j_2 {
        RESIZE_FIT
    }
}
