package com.vfame.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.vfame.android.R;

/**
 * The discover destination of the bottom bar (placeholder until its screen is written).
 */
public class DiscoverFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_placeholder, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A tapped #hashtag link opens this screen with the hashtag argument.
        String hashtag = requireArguments().getString("hashtag");
        ((TextView) view.findViewById(R.id.label)).setText(
                hashtag == null ? getString(R.string.discover_label) : "#" + hashtag);
    }
}
