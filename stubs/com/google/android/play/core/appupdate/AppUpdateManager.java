// Stand-in for Play Core's AppUpdateManager: no Play Store, so never an update or install state.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.listener.StateUpdatedListener;
import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {
    public AppUpdateManager(Context context) {
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE));
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) {
        return false;
    }

    public void completeUpdate() {
    }

    public void registerListener(StateUpdatedListener<InstallState> listener) {
    }

    public void unregisterListener(StateUpdatedListener<InstallState> listener) {
    }
}
