/*
 * Observes a WorkManager job's WorkInfo and calls a() on progressDialog once the job is cancelled,
 * failed or succeeded; other states do nothing, and the job's output is never read.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

public final class WorkCancelObserver implements Observer {

    public final f.u.a.e_2 progressDialog;

    public WorkCancelObserver(f.u.a.e_2 progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onChanged(Object o) {
        f.u.a.e_2 loadingDialog = this.progressDialog;
        WorkInfo workInfo = (WorkInfo) o;
        if (WorkInfo.State.CANCELLED == workInfo.getState() || WorkInfo.State.FAILED == workInfo.getState() || WorkInfo.State.SUCCEEDED == workInfo.getState()) {
            loadingDialog.a();
        }
    }
}
