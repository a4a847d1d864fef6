// Stand-in for an easy-prefs helper: the app's default SharedPreferences (v = putString, t = putBoolean).
package f.u.a;

import android.app.ActivityThread;
import android.content.*;

public final class g_2 {
    public static SharedPreferences prefs() {
        Context app = ActivityThread.currentApplication();
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static void v(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void t(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
