/*
 * Inflates fragment_about and hands its back button to AboutBackClickListener. It adds a new
 * SettingsFragment into the settings container through the activity's addFragment. The settings
 * field keeps that child so that onDestroyView can pass the same instance to removeFragment.
 */
package com.vfame.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.vfame.android.R;

import app.ui.handlers.AboutBackClickListener;
import app.ui.handlers.SettingsFragment;

/** The settings screen: a back button over the settings list, which is built anew each time the screen shows. */
public class AboutFragment extends Fragment {
    private SettingsFragment settings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.back).setOnClickListener(new AboutBackClickListener(this));
        settings = new SettingsFragment();
        requireActivity().addFragment((ViewGroup) view.findViewById(R.id.settings), settings);
    }

    @Override
    public void onDestroyView() {
        // Removing the child when the view is torn down pairs with the add in onViewCreated, so
        // each view holds exactly one settings child.
        requireActivity().removeFragment(settings);
    }
}
