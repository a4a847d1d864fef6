/*
 * Shows or hides an input layout depending on whether the observed string has content.
 */
package app.ui.handlers;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;

public final class ErrorVisibilityObserver implements Observer<String> {
    public final TextInputLayout layout;

    public ErrorVisibilityObserver(TextInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onChanged(String s) {
        // Null and "" both hide the layout with GONE, so it takes no space; any other text, even a
        // single space, shows it.
        layout.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }
}
