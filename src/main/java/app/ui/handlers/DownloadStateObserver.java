package app.ui.handlers;

import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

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
        d.l0.r_2 workInfo = (d.l0.r_2) obj;
        d.l0.r_2.a state = workInfo.b;
        // Only these three states close the dialog; any other state leaves it open.
        if (state == d.l0.r_2.a.CANCELLED || state == d.l0.r_2.a.FAILED || state == d.l0.r_2.a.SUCCEEDED) {
            this.loadingDialog.a();
        }
        // Only success adds a toast. Cancelled or failed work closes the dialog silently.
        if (workInfo.b == d.l0.r_2.a.SUCCEEDED) {
            Toast.makeText(clipDetailFragment.requireContext(), R.string.message_clip_downloaded, 0).show();
        }
    }
}
