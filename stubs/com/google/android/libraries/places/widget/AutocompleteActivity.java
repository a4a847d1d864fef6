// Stand-in for Places' autocomplete screen: OK returns the typed name as the place, with the typed
// coordinates when both are numbers; back cancels.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.*;

public class AutocompleteActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        EditText name = new EditText(this);
        name.setSingleLine();
        EditText latitude = new EditText(this), longitude = new EditText(this);
        latitude.setHint("Latitude");
        longitude.setHint("Longitude");
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            String place = name.getText().toString().trim();
            if (place.isEmpty()) return;
            Intent result = new Intent().putExtra("place_name", place);
            try {
                result.putExtra("place_latitude", Double.parseDouble(latitude.getText().toString()))
                        .putExtra("place_longitude", Double.parseDouble(longitude.getText().toString()));
            } catch (NumberFormatException e) {
                result.removeExtra("place_latitude");
            }
            setResult(RESULT_OK, result);
            finish();
        });
        column.addView(name);
        column.addView(latitude);
        column.addView(longitude);
        column.addView(ok);
        setContentView(column);
    }
}
