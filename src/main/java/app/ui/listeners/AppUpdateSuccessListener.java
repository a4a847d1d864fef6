package app.ui.listeners;

import com.vfame.android.activities.MainActivity;

public final class AppUpdateSuccessListener implements f.p.b.f.a.i.c_2 {

    public final MainActivity activity;

    public AppUpdateSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object obj) {
        MainActivity mainActivity = this.activity;
        f.p.b.f.a.a.a appUpdateInfo = (f.p.b.f.a.a.a) obj;
        // appUpdateManager.e is called only when o() returns 3.
        if (appUpdateInfo.o() == 3) {
            try {
                // Any exception from this call is dropped, so it never reaches the caller.
                mainActivity.appUpdateManager.e(appUpdateInfo, 1, mainActivity, 60613);
            } catch (Exception ignored) {
            }
        }
    }
}
