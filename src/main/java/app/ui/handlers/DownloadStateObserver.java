/*
 * Watches a WorkManager job's WorkInfo for the clip detail screen. Once the work reaches a
 * finished state (cancelled, failed or succeeded), it calls a() on the held object. Only success
 * also shows a short clip-downloaded toast.
 */
package app.ui.handlers;

import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.vfame.android.R;

public final class DownloadStateObserver implements Observer {

    public final ClipDetailFragment fragment;

    public final f.u.a.e_2 loadingDialog;

    public DownloadStateObserver(ClipDetailFragment clipDetailFragment, f.u.a.e_2 loadingDialog2) {
        this.fragment = clipDetailFragment;
        this.loadingDialog = loadingDialog2;
    }

    @Override
    public final void onChanged(Object obj) {
        Fragment clipDetailFragment = this.fragment;
        WorkInfo workInfo = (WorkInfo) obj;
        WorkInfo.State state = workInfo.getState();
        // Enqueued, blocked and running updates match none of these, so intermediate progress
        // leaves everything untouched.
        if (state == WorkInfo.State.CANCELLED || state == WorkInfo.State.FAILED || state == WorkInfo.State.SUCCEEDED) {
            this.loadingDialog.a();
        }
        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            Toast.makeText(clipDetailFragment.requireContext(), R.string.message_clip_downloaded, Toast.LENGTH_SHORT).show();
        }
    }
}
