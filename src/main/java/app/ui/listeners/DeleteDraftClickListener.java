/*
 * Asks for confirmation before a draft is deleted in UploadActivity. A click builds a Material
 * alert dialog with the confirmation message and two buttons, and then shows it.
 */
package app.ui.listeners;

import android.view.View;

import com.vfame.android.R;
import com.vfame.android.activities.UploadActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class DeleteDraftClickListener implements View.OnClickListener {
	public final UploadActivity activity;

	public DeleteDraftClickListener(UploadActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		// Nothing is deleted here; ConfirmDeleteDraftListener is attached with yes_button and
		// CancelDialogListener with cancel_button.
		final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
		builder.setMessage(R.string.confirmation_delete_draft);
		// CancelDialogListener is a single shared instance.
		builder.setNegativeButton(R.string.cancel_button, CancelDialogListener.INSTANCE);
		// ConfirmDeleteDraftListener gets a fresh instance holding the activity.
		builder.setPositiveButton(R.string.yes_button, new ConfirmDeleteDraftListener(activity));
		// Showing the dialog returns at once, and whatever the user picks is handled later by the
		// button listeners.
		builder.show();
	}
}
