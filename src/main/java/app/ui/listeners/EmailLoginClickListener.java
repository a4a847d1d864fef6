/*
 * Starts the email check for EmailLoginActivity. It clears earlier errors, sets up an e_2 object,
 * and sends the view model's email to the content service's checkEmail call.
 */
package app.ui.listeners;

import android.view.View;

import app.paging.sources.api.ContentService;

import com.vfame.android.MainApplication;
import com.vfame.android.R;
import com.vfame.android.activities.EmailLoginActivity;

public final class EmailLoginClickListener implements View.OnClickListener {
	public final EmailLoginActivity activity;

	public EmailLoginClickListener(EmailLoginActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		// Posting null clears any errors left from an earlier attempt before the new request goes
		// out.
		activity.viewModel.errors.postValue(null);
		final f.u.a.e_2 progressDialog = new f.u.a.e_2(activity);
		progressDialog.e(f.u.a.e_2.b.SPIN_INDETERMINATE);
		progressDialog.d(activity.getString(R.string.progress_title));
		progressDialog.c(false);
		progressDialog.f();

		// The call is asynchronous. EmailExistsCallback gets both the activity and the e_2 object
		// so it can act when the response arrives.
		MainApplication.apiClient.create(ContentService.class)
			.checkEmail(activity.viewModel.email)
			.enqueue(new EmailExistsCallback(activity, progressDialog));
	}
}
