/*
 * Builds one checkbox per language from two resource arrays. On save it writes the checked codes
 * back to Storage and closes the screen.
 */
package com.vfame.android.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.vfame.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.common.Storage;

/** Settings > language: the clip languages the user prefers, kept as comma-separated codes under preferred_languages. */
public class LanguageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        // Codes and names are paired by index, so the two arrays must have the same length and
        // order.
        String[] codes = getResources().getStringArray(R.array.language_codes);
        String[] names = getResources().getStringArray(R.array.language_names);
        // With nothing saved, "" splits to [""], which matches no code, so every box starts
        // unchecked; a saved "en,fr" checks those two.
        List<String> preferred = Arrays.asList(Storage.getString("preferred_languages", "").split(","));
        LinearLayout list = findViewById(R.id.languages);
        for (int i = 0; i < codes.length; i++) {
            CheckBox box = new CheckBox(this);
            box.setText(names[i]);
            // The code rides on the tag, so save reads codes back from the views and not from the
            // arrays.
            box.setTag(codes[i]);
            box.setChecked(preferred.contains(codes[i]));
            list.addView(box);
        }
        findViewById(R.id.save).setOnClickListener(v -> {
            List<String> picked = new ArrayList<>();
            // Casts every child of the list, so the list must hold only these checkboxes; the
            // codes are saved in display order.
            for (int i = 0; i < list.getChildCount(); i++) {
                CheckBox box = (CheckBox) list.getChildAt(i);
                if (box.isChecked())
                    picked.add((String) box.getTag());
            }
            // With no box checked an empty string is stored, which reads back as nothing checked.
            Storage.putString("preferred_languages", TextUtils.join(",", picked));
            finish();
        });
    }
}
