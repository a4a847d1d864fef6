/*
 * Dialog button handler that cancels whichever dialog it is attached to.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener
{
	/**
	 * Holds no state, so this one instance can be shared by every dialog.
	 */
	public static final CancelDialogListener INSTANCE = new CancelDialogListener();

	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
		dialog.cancel();
	}
}
