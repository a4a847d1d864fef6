/*
 * Play Core install-state listener. Once an update reports the downloaded status, it asks the
 * activity's AppUpdateManager to complete the update. Every other status is ignored, so the
 * listener may fire many times before it acts.
 */
package app.ui.listeners;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.listener.StateUpdatedListener;
import com.vfame.android.activities.MainActivity;

public final class InstallStateListener implements StateUpdatedListener {
    public final MainActivity activity;

    public InstallStateListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(final Object o) {
        final InstallState state = (InstallState) o;
        // 11: the update has been downloaded
        if (state.installStatus() == 11) {
            activity.appUpdateManager.completeUpdate();
        }
    }
}
