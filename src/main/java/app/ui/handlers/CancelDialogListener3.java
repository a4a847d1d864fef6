/*
 * Dialog button handler that cancels the dialog it is attached to, whatever button index it
 * receives.
 */
package app.ui.handlers;

import android.content.DialogInterface;

public final class CancelDialogListener3 implements DialogInterface.OnClickListener {
    /**
     * It holds no state, so this single instance can be shared across dialogs.
     */
    public static final CancelDialogListener3 INSTANCE = new CancelDialogListener3();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
