// Stand-in for Places' autocomplete screen: OK returns the typed name as the place; back cancels.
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
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            String place = name.getText().toString().trim();
            if (place.isEmpty()) return;
            setResult(RESULT_OK, new Intent().putExtra("place_name", place));
            finish();
        });
        column.addView(name);
        column.addView(ok);
        setContentView(column);
    }
}
