/*
 * Shared, stateless dialog button listener that cancels the dialog whichever button was pressed.
 * Any OnCancelListener set on the dialog then runs.
 */
package app.ui.handlers;

import android.content.DialogInterface;

public final class CancelDialogListener4 implements DialogInterface.OnClickListener {

    public static final CancelDialogListener4 INSTANCE = new CancelDialogListener4();

    @Override
    public final void onClick(final DialogInterface dialog, final int button) {
        dialog.cancel();
    }

}
