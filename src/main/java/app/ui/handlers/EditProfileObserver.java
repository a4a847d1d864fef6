/*
 * Fills the edit-profile screen from a loaded User. Each value is written both into the fragment's
 * ProfileForm and into the matching text field, so the form starts in step with what is shown. The
 * redemption mode checks the radio button whose tag matches it and sets the address hint from a
 * parallel label array. Each social link is looked up by network key and is cleared in both places
 * when absent. fragment.onProfileLoaded() runs only after every field is set.
 */
package app.ui.handlers;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;
import com.vfame.android.R;
import com.vfame.android.data.models.User;
import com.vfame.android.fragments.EditProfileFragment;

import java.util.Arrays;

public final class EditProfileObserver implements Observer {
    /**
     * redemptionValues and redemptionLabels are parallel arrays: the label at index i belongs to
     * the value at index i. The radio buttons' tags are looked up in redemptionValues.
     */
    public EditProfileObserver(EditProfileFragment fragment,
                               TextInputLayout locationLayout,
                               TextInputLayout nameLayout,
                               TextInputLayout usernameLayout,
                               TextInputLayout emailLayout,
                               TextInputLayout phoneLayout,
                               TextInputLayout bioLayout,
                               RadioButton defaultRedemptionButton,
                               RadioGroup methodRedemptionGroup,
                               String[] redemptionValues,
                               TextInputLayout redemptionAddressLayout,
                               String[] redemptionLabels,
                               TextInputLayout facebookLayout,
                               TextInputLayout instagramLayout,
                               TextInputLayout linkedinLayout,
                               TextInputLayout snapchatLayout,
                               TextInputLayout tiktokLayout,
                               TextInputLayout twitterLayout,
                               TextInputLayout youtubeLayout) {
        this.fragment = fragment;
        this.locationLayout = locationLayout;
        this.nameLayout = nameLayout;
        this.usernameLayout = usernameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.bioLayout = bioLayout;
        this.defaultRedemptionButton = defaultRedemptionButton;
        this.redemptionGroup = methodRedemptionGroup;
        this.redemptionValues = redemptionValues;
        this.redemptionAddressLayout = redemptionAddressLayout;
        this.redemptionLabels = redemptionLabels;
        this.facebookLayout = facebookLayout;
        this.instagramLayout = instagramLayout;
        this.linkedinLayout = linkedinLayout;
        this.snapchatLayout = snapchatLayout;
        this.tiktokLayout = tiktokLayout;
        this.twitterLayout = twitterLayout;
        this.youtubeLayout = youtubeLayout;
    }

    @Override
    public final void onChanged(Object obj) {
        // The raw Observer receives Object, so the value is cast. A null or non-User value throws
        // here or at the first field read.
        User user = (User) obj;
        // The chained assignment stores the value in the form and passes that same value to
        // setText, which keeps both in step. A null value leaves the field empty.
        locationLayout.getEditText().setText(fragment.form.location = user.location);
        EditProfileFragment.ProfileForm form = fragment.form;
        // Coordinates go only into the form, because no field on this screen shows them.
        form.latitude = user.latitude;
        form.longitude = user.longitude;
        nameLayout.getEditText().setText(fragment.form.name = user.name);
        usernameLayout.getEditText().setText(fragment.form.username = user.username);
        emailLayout.getEditText().setText(fragment.form.email = user.email);
        phoneLayout.getEditText().setText(fragment.form.phone = user.phone);
        bioLayout.getEditText().setText(fragment.form.bio = user.bio);
        // TextUtils.isEmpty treats both null and "" as no mode, so either one falls back to the
        // default option.
        if (TextUtils.isEmpty(user.redemptionMode)) {
            defaultRedemptionButton.setChecked(true);
        } else {
            // Every child is scanned, and children that are not RadioButtons are skipped. If
            // several buttons share the matching tag, each is checked in turn, and the RadioGroup
            // keeps only the last one checked.
            for (int index = 0; index < redemptionGroup.getChildCount(); index++) {
                View child = redemptionGroup.getChildAt(index);
                if (child instanceof RadioButton) {
                    RadioButton button = (RadioButton) child;
                    // A tag must be a String or null; any other tag type throws ClassCastException
                    // here.
                    String tag = (String) button.getTag();
                    if (TextUtils.equals(tag, user.redemptionMode)) {
                        // Example: with redemptionValues {"a","b"} and labels {"A","B"}, tag "b"
                        // gives index 1, so the hint is built from "B". A tag that is missing from
                        // redemptionValues gives index -1, and the array lookup throws.
                        button.setChecked(true);
                        // The label shares its position with the matching redemption value.
                        redemptionAddressLayout.setHint(fragment.getString(R.string.redemption_address_id,
                                redemptionLabels[Arrays.asList(redemptionValues).indexOf(tag)]));
                    }
                }
            }
        }
        // The address is filled whether or not any mode matched, so an address can appear while
        // the default option is selected.
        redemptionAddressLayout.getEditText().setText(fragment.form.redemptionAddress = user.redemptionAddress);
        // findLink searches user.links by network key; null means the user has no link for that
        // network.
        User.UserLink facebookLink = EditProfileFragment.findLink("facebook", user.links);
        if (facebookLink != null) {
            facebookLayout.getEditText().setText(fragment.form.facebook = facebookLink.url);
        } else {
            // Clearing both the form value and the field ensures a link from an earlier emission
            // does not remain if the observer fires again with a user who has no link.
            EditText editText = facebookLayout.getEditText();
            fragment.form.facebook = null;
            editText.setText(null);
        }
        User.UserLink instagramLink = EditProfileFragment.findLink("instagram", user.links);
        if (instagramLink != null) {
            instagramLayout.getEditText().setText(fragment.form.instagram = instagramLink.url);
        } else {
            EditText editText = instagramLayout.getEditText();
            fragment.form.instagram = null;
            editText.setText(null);
        }
        User.UserLink linkedinLink = EditProfileFragment.findLink("linkedin", user.links);
        if (linkedinLink != null) {
            linkedinLayout.getEditText().setText(fragment.form.linkedin = linkedinLink.url);
        } else {
            EditText editText = linkedinLayout.getEditText();
            fragment.form.linkedin = null;
            editText.setText(null);
        }
        User.UserLink snapchatLink = EditProfileFragment.findLink("snapchat", user.links);
        if (snapchatLink != null) {
            snapchatLayout.getEditText().setText(fragment.form.snapchat = snapchatLink.url);
        } else {
            EditText editText = snapchatLayout.getEditText();
            fragment.form.snapchat = null;
            editText.setText(null);
        }
        User.UserLink tiktokLink = EditProfileFragment.findLink("tiktok", user.links);
        if (tiktokLink != null) {
            tiktokLayout.getEditText().setText(fragment.form.tiktok = tiktokLink.url);
        } else {
            EditText editText = tiktokLayout.getEditText();
            fragment.form.tiktok = null;
            editText.setText(null);
        }
        User.UserLink twitterLink = EditProfileFragment.findLink("twitter", user.links);
        if (twitterLink != null) {
            twitterLayout.getEditText().setText(fragment.form.twitter = twitterLink.url);
        } else {
            EditText editText = twitterLayout.getEditText();
            fragment.form.twitter = null;
            editText.setText(null);
        }
        // Every network follows the same pattern. Adding a network takes a new layout parameter
        // and field, a form property, and a block like these.
        User.UserLink youtubeLink = EditProfileFragment.findLink("youtube", user.links);
        if (youtubeLink != null) {
            youtubeLayout.getEditText().setText(fragment.form.youtube = youtubeLink.url);
        } else {
            EditText editText = youtubeLayout.getEditText();
            fragment.form.youtube = null;
            editText.setText(null);
        }
        // This runs last, so the fragment sees the form and fields fully populated.
        fragment.onProfileLoaded();
    }

    public final EditProfileFragment fragment;
    public final TextInputLayout locationLayout;
    public final TextInputLayout nameLayout;
    public final TextInputLayout usernameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout bioLayout;
    public final RadioButton defaultRedemptionButton;
    public final RadioGroup redemptionGroup;
    public final String[] redemptionValues;
    public final TextInputLayout redemptionAddressLayout;
    public final String[] redemptionLabels;
    public final TextInputLayout facebookLayout;
    public final TextInputLayout instagramLayout;
    public final TextInputLayout linkedinLayout;
    public final TextInputLayout snapchatLayout;
    public final TextInputLayout tiktokLayout;
    public final TextInputLayout twitterLayout;
    public final TextInputLayout youtubeLayout;
}
