// Stand-in for Material TextInputLayout: a vertical box of an EditText and an error line below it.
package com.google.android.material.textfield;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.*;
import android.widget.*;

public class TextInputLayout extends LinearLayout {
    private EditText editText;
    private final TextView errorView;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        errorView = new TextView(context);
        errorView.setTextColor(Color.RED);
        errorView.setVisibility(GONE);
        addView(errorView);
    }

    // The EditText goes above the error line.
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (editText == null && child instanceof EditText e) {
            editText = e;
            index = 0;
        }
        super.addView(child, index, params);
    }

    public EditText getEditText() {
        // Material returns null when no EditText was added; this stub creates one.
        if (editText == null) addView(new EditText(getContext()));
        return editText;
    }

    public void setHint(CharSequence hint) {
        // Material shows the hint as its own floating label; here it goes on the EditText.
        getEditText().setHint(hint);
    }

    public void setHint(int resId) {
        setHint(getContext().getText(resId));
    }

    public void setError(CharSequence error) {
        errorView.setText(error);
        errorView.setVisibility(error == null || error.length() == 0 ? GONE : VISIBLE);
    }

    public CharSequence getError() {
        return errorView.getVisibility() == VISIBLE ? errorView.getText() : null;
    }
}
