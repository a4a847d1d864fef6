/*
 * Shows the photo passed as a Uri in the "photo" argument under the "title" text, with a back
 * button.
 */
package com.vfame.android.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vfame.android.R;

import app.ui.handlers.PhotoViewerBackClickListener;

/** A photo full screen under its title (arguments "title", "photo"; see app.ShowPhotoAction). */
public class PhotoViewerFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo_viewer, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.title)).setText(requireArguments().getString("title"));
        ((SimpleDraweeView) view.findViewById(R.id.photo)).setImageURI((Uri) requireArguments().getParcelable("photo"));
        // The back button goes to PhotoViewerBackClickListener.
        view.findViewById(R.id.back).setOnClickListener(new PhotoViewerBackClickListener(this));
    }
}
