/*
 * Shows a form error on a TextInputLayout from a map: each change clears the error, then sets it
 * from the "message" entry if there is one.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;

public final class ErrorMessageObserver implements Observer {
    public final TextInputLayout inputLayout;

    @Override
    public final void onChanged(final Object obj) {
        final Map map = (Map) obj;
        // Because the error is cleared first, a null map or a map without "message" removes any
        // earlier error.
        inputLayout.setError(null);
        if (map != null && map.containsKey("message")) {
            inputLayout.setError((CharSequence) map.get("message"));
        }
    }

    public ErrorMessageObserver(final TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }
}
