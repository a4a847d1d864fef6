// Stand-in for Android-Image-Cropper's CropImageOptions, parcelled as serialized.
package com.theartofdev.edmodo.cropper;

import android.os.*;

import java.io.Serializable;

public class CropImageOptions implements Parcelable, Serializable {
    public int aspectRatioX = 1, aspectRatioY = 1, outputRequestWidth, outputRequestHeight;
    public boolean fixAspectRatio;
    /**
     * Guidelines default to null here, not ON_TOUCH as in the library.
     */
    public CropImageView.Guidelines guidelines;
    public CropImageView.RequestSizeOptions outputRequestSizeOptions;

    /**
     * Only two of the library's many checks are made here.
     */
    public void validate() {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        if (outputRequestWidth < 0 || outputRequestHeight < 0) throw new IllegalArgumentException("Cannot set request width/height value to a number < 0");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return (CropImageOptions) in.readSerializable();
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
