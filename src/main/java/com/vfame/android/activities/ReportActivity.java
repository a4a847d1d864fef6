/*
 * Collects a report: the chosen reason and the typed message go into a form that the submit
 * listener gets with this activity, and each error posted to the form appears in the error view.
 * The reason buttons are built in code from a string array, so the checked-change listener finds
 * the checked button by the id the group reports and reads its label.
 */
package com.vfame.android.activities;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.vfame.android.R;

import app.ui.listeners.ReportCloseListener;
import app.ui.listeners.ReportSubmitListener;
import androidx.lifecycle.MutableLiveData;
import com.jakewharton.rxbinding4.widget.RxTextView;

/** Reports the subject named by the extras subject_type and subject_id. */
public class ReportActivity extends AppCompatActivity {
    public final ReportForm form = new ReportForm();

    /**
     * Plain mutable holder filled by the view listeners; reason stays null until a button is
     * checked.
     */
    public static class ReportForm {
        public String reason;
        public String message;
        public final MutableLiveData<String> errors = new MutableLiveData<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        RadioGroup reasons = findViewById(R.id.reasons);
        for (String reason : getResources().getStringArray(R.array.report_reasons)) {
            RadioButton button = new RadioButton(this);
            button.setText(reason);
            reasons.addView(button);
        }
        // The reason is stored as the button's displayed text, not as its index in the array.
        reasons.setOnCheckedChangeListener((group, id) -> form.reason = ((RadioButton) findViewById(id)).getText().toString());
        RxTextView.afterTextChangeEvents(findViewById(R.id.message))
                .subscribe(e -> form.message = e.getEditable().toString());
        // Each value posted to errors replaces the error text, delivered only while this activity
        // is at least started.
        form.errors.observe(this, ((TextView) findViewById(R.id.error))::setText);
        findViewById(R.id.submit).setOnClickListener(new ReportSubmitListener(this));
        findViewById(R.id.close).setOnClickListener(new ReportCloseListener(this));
    }
}
