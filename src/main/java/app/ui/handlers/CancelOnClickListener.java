/*
 * Singleton dialog click listener that cancels its dialog on any button press and ignores which
 * button was pressed.
 */
package app.ui.handlers;

import android.content.DialogInterface;

public final class CancelOnClickListener implements DialogInterface.OnClickListener {
    public static final CancelOnClickListener INSTANCE = new CancelOnClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
