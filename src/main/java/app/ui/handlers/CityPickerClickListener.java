/*
 * Click handler on the edit-profile screen that opens the Places autocomplete picker as an
 * overlay, limited to city results.
 */
package app.ui.handlers;

import android.view.View;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.vfame.android.fragments.EditProfileFragment;

import java.util.Arrays;

public final class CityPickerClickListener implements View.OnClickListener {
    public final EditProfileFragment fragment;

    public CityPickerClickListener(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        EditProfileFragment editProfileFragment = this.fragment;
        // Only the place ID, name and coordinates are requested, so only those fields come back
        // filled on the chosen Place. The result reaches the fragment's onActivityResult with
        // request code 60605.
        editProfileFragment.startActivityForResult(new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, Arrays.asList(new Place.Field[]{Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG})).setTypeFilter(TypeFilter.CITIES).build(editProfileFragment.requireContext()), 60605);
    }
}
