package app.ui.listeners;

import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;

import app.model.ShareChannel;

public final class ShareCompleteListener implements f.p.b.d.o.f_2 {
	public final MainActivity mainActivity;
	public final f.u.a.e_2 progressDialog;
	public final ShareChannel shareTarget;
	public final f.p.b.d.o.l_2 task;

	public ShareCompleteListener(MainActivity mainActivity,
		 f.u.a.e_2 progressDialog,
		 ShareChannel shareTarget,
		 f.p.b.d.o.l_2 task) {
		this.mainActivity = mainActivity;
		this.progressDialog = progressDialog;
		this.shareTarget = shareTarget;
		this.task = task;
	}

	@Override public void onComplete(f.p.b.d.o.l_2 t) {
		// progressDialog is handled before the branch, so this runs on success and failure alike.
		progressDialog.a();

		// Share the short link when it was created
		if (t.p()) {
			mainActivity.shareLink(((f.p.d.r.e_2) t.l()).a0(), shareTarget,
				R.string.share_user_chooser);
		} else {
			// The failure branch uses the task given to the constructor, not the completed t.
			task.k();
		}
	}
}
