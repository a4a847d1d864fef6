package app.ui.listeners;

import app.model.ShareChannel;

import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;

/**
 * Handles completion of the invite link task.
 */
public final class ShareInviteCompleteListener implements f.p.b.d.o.f_2 {

    public final MainActivity activity;
    public final f.u.a.e_2 progressDialog;
    public final ShareChannel shareChannel;

    public ShareInviteCompleteListener(MainActivity activity, f.u.a.e_2 progressDialog, ShareChannel shareChannel) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.shareChannel = shareChannel;
    }

    @Override
    public final void onComplete(f.p.b.d.o.l_2 it) {
        MainActivity mainActivity = this.activity;
        f.u.a.e_2 loadingDialog = this.progressDialog;
        ShareChannel shareChannel = this.shareChannel;
        // The dialog's a() runs for every completion, whether or not the task succeeded.
        loadingDialog.a();
        // Only when it.p() is true is the a0() value shared. Otherwise no message is shown.
        if (it.p()) {
            mainActivity.shareLink(((f.p.d.r.e_2) it.l()).a0(), shareChannel, R.string.share_invite_chooser);
        }
    }
}
