/*
 * Lets the user scan a QR code and, if it is a profile link, opens that profile. onActivityResult
 * reads the scanned text and accepts it only when it is the profile link prefix followed by a
 * positive integer, then asks MainActivity to show that user. Any other text shows an invalid-QR
 * toast.
 */
package com.vfame.android.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;

import app.ui.handlers.ScanQrClickListener;
import qr.QrScannerActivity;

/** Scans a QR code (MainActivity.handleScanQrClick); a profile link opens that profile. */
public class ScanQrFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scan_qr, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.scan).setOnClickListener(new ScanQrClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is accepted. A cancelled scan returns quietly, without a toast.
        if (resultCode != Activity.RESULT_OK)
            return;
        String text = data.getStringExtra(QrScannerActivity.EXTRA_TEXT);
        String prefix = getString(R.string.profile_link_prefix);
        // Stays -1 when the prefix doesn't match or the rest doesn't parse, which leads to the
        // toast below.
        int userId = -1;
        // With prefix P, "P42" gives 42 and opens profile 42. "P42x" throws NumberFormatException,
        // which is caught, so the value stays -1. "P0" and "P-3" parse, but then fail the check
        // for a value above 0.
        try {
            if (text.startsWith(prefix))
                userId = Integer.parseInt(text.substring(prefix.length()));
        } catch (NumberFormatException ignored) {
        }
        if (userId > 0)
            ((MainActivity) requireActivity()).showProfile(userId);
        else
            Toast.makeText(requireContext(), R.string.message_invalid_qr, Toast.LENGTH_SHORT).show();
    }
}
