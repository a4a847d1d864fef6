/*
 * Wraps an Android ProgressDialog behind a chainable builder: each setter configures the wrapped
 * dialog and returns this, so callers can write new LoadingDialog(c).setLabel(...).show().
 */
package lib.common;

import android.app.ProgressDialog;
import android.content.Context;

/** A small modal progress dialog with a label, shown while a request runs. */
public class LoadingDialog {
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final ProgressDialog dialog;

    public LoadingDialog(Context context) {
        dialog = new ProgressDialog(context);
        // Indeterminate because the dialog shows activity, not a measured fraction.
        dialog.setIndeterminate(true);
    }

    public LoadingDialog setStyle(Style style) {
        // The argument is not inspected, so any Style, including null, gives a spinner.
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        return this;
    }

    public LoadingDialog setLabel(String label) {
        dialog.setMessage(label);
        return this;
    }

    /**
     * When false, the back key does not dismiss the dialog, so the caller must call dismiss.
     */
    public LoadingDialog setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    public LoadingDialog show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
