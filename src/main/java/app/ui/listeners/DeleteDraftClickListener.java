package app.ui.listeners;

import android.view.View;

import com.vfame.android.R;
import com.vfame.android.activities.UploadActivity;

import f.p.b.e.m.b;

public final class DeleteDraftClickListener implements View.OnClickListener {
	public final UploadActivity activity;

	public DeleteDraftClickListener(UploadActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		// Nothing is deleted here; ConfirmDeleteDraftListener is attached with yes_button and
		// CancelDialogListener with cancel_button.
		final b builder = new b(activity);
		builder.h(R.string.confirmation_delete_draft);
		builder.i(R.string.cancel_button, CancelDialogListener.INSTANCE);
		builder.j(R.string.yes_button, new ConfirmDeleteDraftListener(activity));
		builder.g();
	}
}
