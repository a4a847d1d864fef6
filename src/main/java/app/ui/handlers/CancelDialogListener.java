/*
 * A stateless dialog button listener that cancels whichever dialog it was clicked in, so the
 * single shared INSTANCE can serve every dialog.
 */
package app.ui.handlers;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    public static final CancelDialogListener INSTANCE = new CancelDialogListener();
}
