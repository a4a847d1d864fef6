/*
 * Loads the clip passed as argument into spinners, switches and text fields, then copies each edit
 * into form, a ClipFormState kept as a plain field of the fragment. Text fields feed form through
 * RxTextView subscriptions, switches and spinners through listeners, and the call-to-action label
 * travels through a LiveData so the link field's observer follows it. Tapping the location field
 * opens the Places autocomplete overlay, and its result sets coordinates and name together. Save
 * passes the fragment to ExportClipClickListener; field errors arrive in form.error and are shown
 * on the description.
 */
package com.vfame.android.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import androidx.fragment.app.Fragment;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.Clip;

import java.util.*;

import app.ui.handlers.*;
import androidx.lifecycle.MutableLiveData;
import com.jakewharton.rxbinding4.widget.RxTextView;

/** Edits my clip (argument "clip"). */
public class EditClipFragment extends Fragment {
    /**
     * Set from the argument clip in onViewCreated; zero until then.
     */
    public int clipId;
    public final ClipFormState form = new ClipFormState();

    public static class ClipFormState {
        public String location, description, language, ctaLink;
        /**
         * Nullable on purpose: both stay null until a place with coordinates is picked.
         */
        public Double latitude, longitude;
        public boolean isPrivate, comments, duet;
        /**
         * LiveData rather than a plain field so the link field's ErrorVisibilityObserver follows
         * each label pick.
         */
        public final MutableLiveData<String> ctaLabel = new MutableLiveData<>();
        /** The first error of each field, after a refused save. */
        public final MutableLiveData<Map<String, String>> error = new MutableLiveData<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_clip, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The argument is required; requireArguments throws IllegalStateException when the
        // fragment has none.
        Clip clip = (Clip) requireArguments().getSerializable("clip");
        clipId = clip.id;
        TextInputLayout description = view.findViewById(R.id.description), location = view.findViewById(R.id.location),
                link = view.findViewById(R.id.cta_link);
        description.setHint(R.string.description_hint);
        location.setHint(R.string.location_hint);
        link.setHint(R.string.cta_link_hint);
        Spinner language = view.findViewById(R.id.language), cta = view.findViewById(R.id.cta_label);
        SwitchMaterial isPrivate = view.findViewById(R.id.is_private), comments = view.findViewById(R.id.comments),
                duet = view.findViewById(R.id.duet);
        // The first entry of each list is "none".
        List<String> languages = list(R.array.language_codes, null), labels = list(R.array.cta_labels, null);
        // Shown names get "-" at position 0 while the value lists get null there, so one spinner
        // position indexes both alike and position 0 means none.
        language.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, list(R.array.language_names, "-")));
        // The same cta_labels array feeds the shown list and labels, so the picked text is the
        // value stored.
        cta.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, list(R.array.cta_labels, "-")));
        form.ctaLabel.observe(getViewLifecycleOwner(), new ErrorVisibilityObserver(link));
        // Invoked once, directly, with the argument clip rather than registered as an observer,
        // and before any listener below is attached.
        new ClipFormObserver(this, location, description, language, languages, isPrivate, comments, duet, cta, labels, link)
                .onChanged(clip);
        RxTextView.afterTextChangeEvents(location.getEditText()).subscribe(new EditClipLocationCallback(this));
        // A place is picked, with its coordinates; emptying the text clears it.
        location.getEditText().setOnClickListener(v -> startActivityForResult(new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY,
                Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)).build(requireContext()), 60605));
        RxTextView.afterTextChangeEvents(description.getEditText())
                .subscribe(e -> form.description = e.getEditable().toString());
        RxTextView.afterTextChangeEvents(link.getEditText()).subscribe(e -> form.ctaLink = e.getEditable().toString());
        isPrivate.setOnCheckedChangeListener(new ClipPrivacyCheckListener(this));
        comments.setOnCheckedChangeListener((b, on) -> form.comments = on);
        duet.setOnCheckedChangeListener((b, on) -> form.duet = on);
        // One listener serves both spinners, told apart by the identity of parent.
        AdapterView.OnItemSelectedListener picked = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
                // Example: with codes {A, B}, languages is [null, A, B]; position 2 sets
                // form.language to B, position 0 sets it to null.
                if (parent == language)
                    form.language = languages.get(position);
                else
                    form.ctaLabel.setValue(labels.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        language.setOnItemSelectedListener(picked);
        cta.setOnItemSelectedListener(picked);
        // Only the description field shows an error; a null map clears it, and so does a map
        // without "description", as get then returns null.
        form.error.observe(getViewLifecycleOwner(), e -> description.setError(e == null ? null : e.get("description")));
        view.findViewById(R.id.save).setOnClickListener(new ExportClipClickListener(this));
        view.findViewById(R.id.back).setOnClickListener(v -> ((MainActivity) requireActivity()).navigateBack());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 60605 is the request code the location click starts with; other codes and cancelled
        // results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 60605) {
            Place place = Autocomplete.getPlaceFromIntent(data);
            // A place without coordinates sets both to null rather than keeping an earlier pick's
            // values.
            form.latitude = place.getLatLng() == null ? null : place.getLatLng().latitude;
            form.longitude = place.getLatLng() == null ? null : place.getLatLng().longitude;
            ((TextInputLayout) getView().findViewById(R.id.location)).getEditText().setText(form.location = place.getName());
        }
    }

    private List<String> list(int array, String none) {
        // Copied into an ArrayList because the Arrays.asList view is fixed-size and add would
        // throw UnsupportedOperationException.
        List<String> list = new ArrayList<>(Arrays.asList(getResources().getStringArray(array)));
        // Shifts every entry up by one, so resource index i sits at list position i + 1.
        list.add(0, none);
        return list;
    }
}
