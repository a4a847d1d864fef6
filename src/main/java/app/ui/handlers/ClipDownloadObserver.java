/*
 * Watches the WorkInfo of a clip download job. When the work reaches a terminal state it calls a()
 * on the progress dialog, and only on success it passes the song and the target file back to
 * ClipGridFragment.onSongDownloaded.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.vfame.android.data.models.Song;
import com.vfame.android.fragments.ClipGridFragment;

import java.io.File;

public final class ClipDownloadObserver implements Observer {
    public ClipDownloadObserver(ClipGridFragment fragment,
                                f.u.a.e_2 progressDialog,
                                Song song,
                                File clipFile) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
        this.song = song;
        this.clipFile = clipFile;
    }

    @Override
    public final void onChanged(Object obj) {
        WorkInfo workInfo = (WorkInfo) obj;
        WorkInfo.State state = workInfo.getState();
        // CANCELLED, FAILED and SUCCEEDED are the terminal states. Updates for ENQUEUED, RUNNING
        // or BLOCKED leave the dialog as it is.
        if (state == WorkInfo.State.CANCELLED || state == WorkInfo.State.FAILED
                || state == WorkInfo.State.SUCCEEDED) {
            progressDialog.a();
        }
        // Failure and cancellation skip this call, so the fragment hears only about downloads that
        // succeeded.
        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            fragment.onSongDownloaded(song, clipFile);
        }
    }

    public final ClipGridFragment fragment;
    public final f.u.a.e_2 progressDialog;
    public final Song song;
    public final File clipFile;
}
