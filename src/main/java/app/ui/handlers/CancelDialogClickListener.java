/*
 * A stateless dialog button listener that cancels the dialog whatever button index it gets, so one
 * shared INSTANCE can be reused.
 */
package app.ui.handlers;

import android.content.DialogInterface;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public static final CancelDialogClickListener INSTANCE = new CancelDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
