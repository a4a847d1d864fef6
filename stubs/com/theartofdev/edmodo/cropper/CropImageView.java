// Stand-in for Android-Image-Cropper's CropImageView: only its option enums are used.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    /** Guidelines */
    public enum d_2 {
        OFF, ON_TOUCH, ON
    }

    /** RequestSizeOptions */
    public enum j_2 {
        NONE, SAMPLING, RESIZE_INSIDE, RESIZE_FIT, RESIZE_EXACT
    }
}
