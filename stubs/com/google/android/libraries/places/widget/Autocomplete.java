// Stand-in for Places' Autocomplete: opens AutocompleteActivity, whose result holds the typed place.
package com.google.android.libraries.places.widget;

import android.content.*;

import com.google.android.libraries.places.api.model.*;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public class Autocomplete {
    public static Place getPlaceFromIntent(Intent intent) {
        return new Place(intent.getStringExtra("place_name"), intent.hasExtra("place_latitude") ? new com.google.android.gms.maps.model.LatLng(
                intent.getDoubleExtra("place_latitude", 0), intent.getDoubleExtra("place_longitude", 0)) : null);
    }

    public static class IntentBuilder {
        /**
         * The mode, fields and type filter are ignored here, unlike Places, which applies them to
         * the search.
         */
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
        }

        public IntentBuilder setTypeFilter(TypeFilter typeFilter) {
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class);
        }
    }
}
