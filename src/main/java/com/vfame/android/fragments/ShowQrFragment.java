/*
 * Shows the current user's profile link as text and as a QR code. The link is profile_link_prefix
 * followed by the user's id, the same form that ScanQrFragment parses, so scanning this code opens
 * this profile.
 */
package com.vfame.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.User;

import app.ui.handlers.ShowQrClickListener;
import qr.QrEncoder;

/** A QR code of my profile's link, for others to scan. */
public class ShowQrFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_show_qr, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.back).setOnClickListener(new ShowQrClickListener(this));
        // Null while the activity has no user loaded; then the link and code keep what the layout
        // shows.
        User me = ((MainActivity) requireActivity()).viewModel.user.getValue();
        if (me != null) {
            // For example, id 42 gives the prefix followed by "42".
            String link = getString(R.string.profile_link_prefix) + me.id;
            ((TextView) view.findViewById(R.id.link)).setText(link);
            ((ImageView) view.findViewById(R.id.code)).setImageBitmap(QrEncoder.encode(link, 420));
        }
    }
}
