/*
 * Collects a verification request into the public form, which the back, attach, checkbox and
 * submit listeners are each given through this fragment. A result that arrives with request code
 * 60604 and RESULT_OK copies the returned document into form.file and shows its name.
 */
package com.vfame.android.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.vfame.android.R;

import java.io.File;

import app.ui.handlers.*;

/** Asks for the verified badge: a document (required) and whether the account is a business. */
public class RequestVerificationFragment extends Fragment {
    /**
     * Final, so every listener built with this fragment works on the same Form for the fragment's
     * whole life.
     */
    public final Form form = new Form();

    public static class Form {
        /**
         * Null until a document has been picked.
         */
        public File file;
        public boolean checked;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_request_verification, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.back).setOnClickListener(new VerificationOpenClickListener(this));
        view.findViewById(R.id.attach).setOnClickListener(new AttachFileListener(this));
        ((CheckBox) view.findViewById(R.id.business_account)).setOnCheckedChangeListener(new VerificationCheckListener(this));
        view.findViewById(R.id.submit).setOnClickListener(new VerificationSubmitClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a cancelled pick, leaves the form unchanged.
        if (requestCode == 60604 && resultCode == Activity.RESULT_OK) {
            // The copy comes from EditProfileFragment.copy. The label shows the last path segment
            // of the returned uri, not the copied file's name.
            form.file = EditProfileFragment.copy(requireContext(), data.getData());
            ((TextView) getView().findViewById(R.id.file)).setText(data.getData().getLastPathSegment());
        }
    }
}
