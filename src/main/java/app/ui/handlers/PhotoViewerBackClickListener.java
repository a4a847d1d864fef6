/*
 * Back-control handler for the photo viewer: a click makes the host activity, which must be a
 * MainActivity for the cast to succeed, navigate back.
 */
package app.ui.handlers;

import android.view.View;

import com.vfame.android.activities.MainActivity;
import com.vfame.android.fragments.PhotoViewerFragment;

public final class PhotoViewerBackClickListener implements View.OnClickListener {

    public final PhotoViewerFragment fragment;

    public PhotoViewerBackClickListener(PhotoViewerFragment photoViewerFragment) {
        this.fragment = photoViewerFragment;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) this.fragment.requireActivity()).navigateBack();
    }
}
