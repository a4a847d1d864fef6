/*
 * Completion callback for a Firebase short dynamic link task started from MainActivity. It first
 * calls a() on progressDialog whatever the outcome. It then passes the task's short link, the
 * shareChannel chosen at construction and the share_invite_chooser string to
 * mainActivity.shareLink.
 */
package app.ui.listeners;

import app.model.ShareChannel;

import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

public final class ShareInviteCompleteListener implements OnCompleteListener {

    public final MainActivity activity;
    public final f.u.a.e_2 progressDialog;
    public final ShareChannel shareChannel;

    public ShareInviteCompleteListener(MainActivity activity, f.u.a.e_2 progressDialog, ShareChannel shareChannel) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.shareChannel = shareChannel;
    }

    @Override
    public final void onComplete(Task it) {
        MainActivity mainActivity = this.activity;
        f.u.a.e_2 loadingDialog = this.progressDialog;
        loadingDialog.a();
        // Only when it.isSuccessful() is the short link shared. Otherwise no message is shown.
        if (it.isSuccessful()) {
            // getResult() is cast to ShortDynamicLink, so the task must produce one for this call
            // to work.
            mainActivity.shareLink(((ShortDynamicLink) it.getResult()).getShortLink(), shareChannel, R.string.share_invite_chooser);
        }
    }
}
