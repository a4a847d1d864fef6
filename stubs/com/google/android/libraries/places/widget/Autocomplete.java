// Stand-in for Places' Autocomplete: the intent opens the stand-in AutocompleteActivity, whose
// result intent carries the place the user typed.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public class Autocomplete {
    public static Place getPlaceFromIntent(Intent intent) {
        return new Place(intent.getStringExtra("place_id"), intent.getStringExtra("place_name"));
    }

    public static class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private TypeFilter typeFilter;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
        }

        public IntentBuilder setTypeFilter(TypeFilter typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public Intent build(Context context) {
            Intent intent = new Intent(context, AutocompleteActivity.class).putExtra("mode", mode.name());
            return typeFilter == null ? intent : intent.putExtra("type_filter", typeFilter.name());
        }
    }
}
