/*
 * Handles the creation of a short dynamic link for sharing from MainActivity. It calls a() on the
 * e_2 object for every outcome, and on success passes the short link to shareLink.
 */
package app.ui.listeners;

import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;

import app.model.ShareChannel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

public final class ShareCompleteListener implements OnCompleteListener {
	public final MainActivity mainActivity;
	public final f.u.a.e_2 progressDialog;
	public final ShareChannel shareTarget;
	public final Task task;

	public ShareCompleteListener(MainActivity mainActivity,
		 f.u.a.e_2 progressDialog,
		 ShareChannel shareTarget,
		 Task task) {
		this.mainActivity = mainActivity;
		this.progressDialog = progressDialog;
		this.shareTarget = shareTarget;
		this.task = task;
	}

	@Override public void onComplete(Task t) {
		// a() runs before the result check, so it happens whether the link was built or not.
		progressDialog.a();

		// Share the short link when it was created
		if (t.isSuccessful()) {
			// The share goes to the chosen channel, and the chooser title comes from
			// share_user_chooser.
			mainActivity.shareLink(((ShortDynamicLink) t.getResult()).getShortLink(), shareTarget,
				R.string.share_user_chooser);
		} else {
			task.getException();
		}
	}
}
