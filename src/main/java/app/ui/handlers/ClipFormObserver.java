/*
 * Fills the edit-clip form from a loaded Clip. Each time the observed Clip changes, every field is
 * written into the fragment's form model and, where a widget exists, into that widget as well.
 * Latitude and longitude have no widget and live only in the form. Spinner selections come from
 * looking up the clip's value in the lists that back those spinners.
 */
package app.ui.handlers;

import android.widget.Spinner;

import androidx.lifecycle.Observer;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.vfame.android.data.models.Clip;
import com.vfame.android.fragments.EditClipFragment;

import java.util.List;

public final class ClipFormObserver implements Observer<Clip> {
    public final EditClipFragment fragment;
    public final TextInputLayout locationLayout;
    public final TextInputLayout descriptionLayout;
    public final Spinner languageSpinner;
    /**
     * Must be in the same order as the language spinner's entries, since the index found in this
     * list becomes the spinner selection.
     */
    public final List languages;
    public final SwitchMaterial privateSwitch;
    public final SwitchMaterial commentsSwitch;
    public final SwitchMaterial duetSwitch;
    public final Spinner ctaSpinner;
    /**
     * Must match the CTA spinner's entry order, because indexOf on this list gives the position
     * that is selected.
     */
    public final List ctaLabels;
    public final TextInputLayout ctaLinkLayout;

    public ClipFormObserver(EditClipFragment fragment, TextInputLayout locationLayout, TextInputLayout descriptionLayout, Spinner languageSpinner, List languages, SwitchMaterial privateSwitch, SwitchMaterial commentsSwitch, SwitchMaterial duetSwitch, Spinner ctaSpinner, List ctaLabels, TextInputLayout ctaLinkLayout) {
        this.fragment = fragment;
        this.locationLayout = locationLayout;
        this.descriptionLayout = descriptionLayout;
        this.languageSpinner = languageSpinner;
        this.languages = languages;
        this.privateSwitch = privateSwitch;
        this.commentsSwitch = commentsSwitch;
        this.duetSwitch = duetSwitch;
        this.ctaSpinner = ctaSpinner;
        this.ctaLabels = ctaLabels;
        this.ctaLinkLayout = ctaLinkLayout;
    }

    @Override
    public final void onChanged(Clip clip) {
        fragment.form.location = clip.location;
        locationLayout.getEditText().setText(clip.location);
        fragment.form.latitude = clip.latitude;
        // Coordinates are assigned after the location text is set. If a synchronous empty-text
        // handler such as EditClipLocationCallback nulls them when setText leaves the field empty,
        // these assignments still leave the clip's values in the form.
        fragment.form.longitude = clip.longitude;
        fragment.form.description = clip.description;
        descriptionLayout.getEditText().setText(clip.description);
        fragment.form.language = clip.language;
        // indexOf gives -1 when the clip's language is not in the languages list.
        languageSpinner.setSelection(languages.indexOf(clip.language));
        fragment.form.isPrivate = clip._private;
        privateSwitch.setChecked(clip._private);
        fragment.form.comments = clip.comments;
        commentsSwitch.setChecked(clip.comments);
        fragment.form.duet = clip.duet;
        duetSwitch.setChecked(clip.duet);
        ctaSpinner.setSelection(ctaLabels.indexOf(clip.ctaLabel));
        // The CTA label is set with setValue rather than assigned as a plain field, so anything
        // observing it is notified as well.
        fragment.form.ctaLabel.setValue(clip.ctaLabel);
        fragment.form.ctaLink = clip.ctaLink;
        ctaLinkLayout.getEditText().setText(clip.ctaLink);
    }
}
