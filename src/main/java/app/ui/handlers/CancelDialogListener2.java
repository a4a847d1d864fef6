/*
 * Shared stateless dialog button listener that cancels the dialog it was clicked in, whichever
 * button index is passed.
 */
package app.ui.handlers;

import android.content.DialogInterface;

public final class CancelDialogListener2 implements DialogInterface.OnClickListener {
    public static final CancelDialogListener2 INSTANCE = new CancelDialogListener2();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
