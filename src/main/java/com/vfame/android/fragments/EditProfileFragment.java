/*
 * Builds the profile form in code: one TextInputLayout per KEYS entry, in that order, with the
 * redemption radio group inserted before the redemption address field. Listeners copy some fields
 * into form as the user types, while EditProfileObserver is handed the views and watches
 * viewModel.user; the getMe request is answered through EditProfileCallback. Save gathers form
 * values and the remaining field texts into a map keyed by KEYS, sends updateProfile, and on
 * success pops back to the profile and refreshes it; a 422 reply fills viewModel.errors for
 * FormErrorObserver. A picked place sets coordinates and the city field, and picked content is
 * copied into the cache and uploaded as the photo.
 */
package com.vfame.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.*;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.material.textfield.TextInputLayout;
import com.vfame.android.MainApplication;
import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.User;
import com.vfame.android.data.models.Wrappers;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import app.core.data.state.LoadState;
import app.paging.sources.api.ContentService;
import app.ui.handlers.*;
import app.ui.listeners.LoginBinding;
import app.util.FileUtils;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import io.reactivex.rxjava3.functions.Consumer;

/** My profile's form: photo, city, details, how gift money reaches me, social links; Save sends it. */
public class EditProfileFragment extends Fragment {
    /** The server's names of the fields. */
    static final String[] KEYS = {"location", "name", "username", "email", "phone", "bio", "redemption_address",
            "facebook", "instagram", "linkedin", "snapchat", "tiktok", "twitter", "youtube"};
    public final ProfileForm form = new ProfileForm();
    /** The same form: the listeners use both names. */
    public final ProfileForm profile = form;
    /**
     * A plain object, not a Jetpack ViewModel, so it lives and dies with this fragment instance.
     */
    public final EditProfileViewModel viewModel = new EditProfileViewModel();
    /**
     * Index i holds the field for KEYS[i]; built in onViewCreated.
     */
    public TextInputLayout[] fields;

    /**
     * Fields stay null until something sets them, and save sends them as they are.
     */
    public static class ProfileForm {
        public String location, name, username, email, phone, bio, redemptionType, redemptionAddress,
                facebook, instagram, linkedin, snapchat, tiktok, twitter, youtube, displayName, description;
        public Double latitude, longitude;
    }

    public static class EditProfileViewModel {
        public final MutableLiveData<User> user = new MutableLiveData<>();
        public final MutableLiveData<LoadState> loadState = new MutableLiveData<>();
        public final MutableLiveData<Map<String, String>> errors = new MutableLiveData<>();
        public String name;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Context c = requireContext();
        ViewGroup box = view.findViewById(R.id.fields);
        RadioGroup group = new RadioGroup(c);
        // Index i of fields, hints and KEYS names the same field, so profile_fields needs at least
        // KEYS.length (14) entries.
        TextInputLayout[] f = fields = new TextInputLayout[KEYS.length];
        String[] hints = getResources().getStringArray(R.array.profile_fields);
        for (int i = 0; i < f.length; i++) {
            // The radio group is added just before field 6, redemption_address, so the mode choice
            // sits above its address.
            if (i == 6)
                box.addView(group);
            box.addView(f[i] = new TextInputLayout(c));
            f[i].setHint(hints[i]);
        }
        String[] values = getResources().getStringArray(R.array.redemption_values);
        String[] labels = getResources().getStringArray(R.array.redemption_labels);
        // labels[i] pairs with values[i], so the labels array must be at least as long as the
        // values array.
        for (int i = 0; i < values.length; i++) {
            RadioButton button = new RadioButton(c);
            button.setText(labels[i]);
            // Each button carries its server value as its tag.
            button.setTag(values[i]);
            // Only the first button gets RedemptionTypeListener; each other one gets
            // RedemptionCheckedListener with its index, and both kinds act on field 6.
            button.setOnCheckedChangeListener(i == 0 ? new RedemptionTypeListener(this, f[6])
                    : new RedemptionCheckedListener(this, values, i, f[6], labels));
            group.addView(button);
        }
        // Location is not typed: the field cannot take focus and a tap opens the city picker, so
        // its text comes from onActivityResult.
        f[0].getEditText().setFocusable(false);
        f[0].getEditText().setOnClickListener(new CityPickerClickListener(this));
        // Several subscribers on the name field, each on its own afterTextChangeEvents stream.
        watch(1, new NameFieldWatcher(this), new ProfileNameListener2(this), new ProfileOtherFieldTextListener(this),
                new ProfileNameListener(this), new EditDisplayNameWatcher(this));
        watch(5, new BioFieldWatcher(this), new EditBioWatcher(this), new ProfileFieldTextListener(this),
                new EditProfileDescriptionListener(this));
        // Fields 6 (redemption address) and 9 (linkedin) have watchers, and save reads both from
        // form rather than from the views.
        watch(6, new CommentTextCallback(this));
        watch(9, new EditableTextListener(this));

        view.findViewById(R.id.back).setOnClickListener(v -> close());
        view.findViewById(R.id.photo).setOnClickListener(new EditPhotoClickListener(this));
        view.findViewById(R.id.save).setOnClickListener(v -> save());
        // Observed with the fragment, not the view lifecycle, as owner.
        viewModel.user.observe(this, new EditProfileObserver(this, f[0], f[1], f[2], f[3], f[4],
                f[5], (RadioButton) group.getChildAt(0), group, values, f[6], labels, f[7], f[8], f[9], f[10], f[11],
                f[12], f[13]));
        // Only the first seven fields, location through redemption address, are handed to
        // FormErrorObserver.
        viewModel.errors.observe(this, new FormErrorObserver(f[0], f[1], f[2], f[3], f[4], f[5], f[6]));
        viewModel.loadState.observe(this, state -> {
            if (state == LoadState.ERROR)
                toast(R.string.error_server);
        });
        // The profile is fetched on every view creation; onProfileLoaded is where Save gets
        // enabled.
        api().getMe().enqueue(new EditProfileCallback(this));
    }

    private void watch(int field, Consumer<TextViewAfterTextChangeEvent>... listeners) {
        // Each listener gets a separate subscription on the same field.
        for (Consumer<TextViewAfterTextChangeEvent> listener : listeners)
            RxTextView.afterTextChangeEvents(fields[field].getEditText()).subscribe(listener);
    }

    /** The link of that network, or null. */
    public static User.UserLink findLink(String network, List<User.UserLink> links) {
        // The first link whose type equals network wins; network must be non-null, and a link with
        // a null type never matches.
        for (User.UserLink link : links)
            if (network.equals(link.type))
                return link;
        return null;
    }

    /** The form is filled: it may be saved now. */
    public void onProfileLoaded() {
        // Requires viewModel.user to hold a value already; getValue() returns null otherwise.
        showPhoto(viewModel.user.getValue().photo);
        getView().findViewById(R.id.save).setEnabled(true);
    }

    public void showPhoto(String photo) {
        SimpleDraweeView view = getView().findViewById(R.id.photo);
        // A null or empty photo shows the default avatar.
        if (TextUtils.isEmpty(photo))
            view.setActualImageResource(R.drawable.default_avatar);
        else
            view.setImageURI(photo);
    }

    public void toast(int message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    private static ContentService api() {
        // A new service proxy from the shared Retrofit instance on each call.
        return MainApplication.retrofit.create(ContentService.class);
    }

    private f.u.a.e_2 progress() {
        return new f.u.a.e_2(requireActivity()).d(getString(R.string.progress_title)).c(false).f();
    }

    /** A cache copy of the picked content, to upload. */
    static File copy(Context context, Uri uri) {
        // Named "-" plus the URI's last path segment, in the cache directory.
        File file = FileUtils.createFile(context.getCacheDir(), "-" + uri.getLastPathSegment());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Files.copy(in, file.toPath());
        } catch (IOException ignored) {
            // The server refuses the missing file.
        }
        // Returned whether or not the copy succeeded.
        return file;
    }

    private String text(int field) {
        // Reads the view's current text: never null, possibly empty.
        return fields[field].getEditText().getText().toString();
    }

    private void save() {
        Map<String, String> sent = new HashMap<>();
        // The form holds what its listeners copy; the fields without one are read here.
        String[] values = {form.location, form.name, text(2), text(3), text(4), form.bio, form.redemptionAddress,
                text(7), text(8), form.linkedin, text(10), text(11), text(12), text(13)};
        // values[i] is sent under KEYS[i]; both arrays have 14 entries, e.g. values[2], the
        // username field's text, goes under "username".
        for (int i = 0; i < KEYS.length; i++)
            sent.put(KEYS[i], values[i]);
        sent.put("redemption_mode", form.redemptionType);
        // Objects.toString with a null default keeps an unset coordinate null instead of the
        // string "null"; a latitude of 48.5 is sent as "48.5".
        sent.put("latitude", Objects.toString(form.latitude, null));
        sent.put("longitude", Objects.toString(form.longitude, null));
        f.u.a.e_2 hud = progress();
        // Retrofit on Android delivers these callbacks on the main thread, so both may touch the
        // UI.
        api().updateProfile(sent).enqueue(new Callback<Wrappers.Single<User>>() {
            @Override
            public void onResponse(Call<Wrappers.Single<User>> call, Response<Wrappers.Single<User>> response) {
                hud.a();
                // Success closes the form; a 422 carries per-field messages, parsed by
                // LoginBinding.fieldErrors into viewModel.errors; any other code shows a server
                // error.
                if (response.isSuccessful())
                    close();
                else if (response.code() == 422)
                    viewModel.errors.setValue(LoginBinding.fieldErrors(response.errorBody().string()));
                else
                    toast(R.string.error_server);
            }

            @Override
            public void onFailure(Call<Wrappers.Single<User>> call, Throwable t) {
                hud.a();
                // No response arrived at all, so a connection error is shown.
                toast(R.string.error_internet);
            }
        });
    }

    /** Back to my profile, which reloads to show the changes. */
    private void close() {
        NavController nav = ((MainActivity) requireActivity()).getNavController();
        // After the pop, the last back stack entry must hold a ProfileFragment, or the cast throws
        // ClassCastException.
        nav.popBackStack();
        ((ProfileFragment) nav.getBackStack().getLast().fragment).refreshProfile();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick ends here, whatever the request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        } else if (requestCode == 60605) {
            Place place = Autocomplete.getPlaceFromIntent(data);
            form.latitude = place.getLatLng() == null ? null : place.getLatLng().latitude;
            form.longitude = place.getLatLng() == null ? null : place.getLatLng().longitude;
            // Sets form.location and the field's text in one step.
            fields[0].getEditText().setText(form.location = place.getName());
        } else if (requestCode == 203) {
            // The picked content is copied to the cache first, as the upload takes a File.
            File file = copy(requireContext(), data.getData());
            // Sent as the multipart part "photo" with the file's name and a null media type; the
            // callback gets a fresh progress object.
            api().uploadPhoto(MultipartBody.Part.createFormData("photo", file.getName(), RequestBody.create(file, null)))
                    .enqueue(new RemovePhotoCallback(this, progress()));
        }
    }
}
