package app;

import android.net.Uri;
import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.vfame.android.R;

/** Opens a photo full screen under a title. */
public class ShowPhotoAction implements NavDirections {
    /**
     * Stored under the key "title"; photo goes under the key "photo".
     */
    public final String title;
    public final Uri photo;

    /** The third argument is unused; callers pass null. */
    public ShowPhotoAction(String title, Uri photo, Object unused) {
        this.title = title;
        this.photo = photo;
    }

    @Override
    public int getActionId() {
        return R.id.action_show_photo;
    }

    @Override
    public Bundle getArguments() {
        Bundle args = new Bundle();
        args.putString("title", title);
        // Uri is Parcelable, so the photo goes into the Bundle as a Parcelable, not as a string.
        args.putParcelable("photo", photo);
        return args;
    }
}
