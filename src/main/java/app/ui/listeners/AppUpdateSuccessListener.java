/*
 * Success callback of an app-update info request for MainActivity: it casts the result to
 * AppUpdateInfo and may hand it back to the activity's appUpdateManager as an IMMEDIATE update
 * flow.
 */
package app.ui.listeners;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.vfame.android.activities.MainActivity;

public final class AppUpdateSuccessListener implements OnSuccessListener {

    public final MainActivity activity;

    public AppUpdateSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        MainActivity mainActivity = this.activity;
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
        // The update flow starts only for an update that is already in progress.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                // The result of the flow comes back to the activity under request code 60613, and
                // any exception thrown while starting the flow is dropped, so nothing else
                // happens.
                mainActivity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, mainActivity, 60613);
            } catch (Exception ignored) {
            }
        }
    }
}
