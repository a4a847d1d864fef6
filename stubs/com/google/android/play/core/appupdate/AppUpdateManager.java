// Stand-in for Play Core's AppUpdateManager. There is no Play Store: it always reports no update
// available, so no flow starts and no install state is ever reported to the listeners.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.listener.StateUpdatedListener;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {
    public final List<StateUpdatedListener<InstallState>> listeners = new ArrayList<>();

    public AppUpdateManager(Context context) {
    }

    public Task<f.p.b.f.a.a.a> getAppUpdateInfo() {
        return new Task<>(new f.p.b.f.a.a.a(1));
    }

    /** startUpdateFlowForResult: false, as there is never an update to start. */
    public boolean e(f.p.b.f.a.a.a info, int updateType, Activity activity, int requestCode) {
        return false;
    }

    /** completeUpdate: nothing has been downloaded. */
    public void a() {
    }

    public void registerListener(StateUpdatedListener<InstallState> listener) {
        listeners.add(listener);
    }

    public void unregisterListener(StateUpdatedListener<InstallState> listener) {
        listeners.remove(listener);
    }
}
