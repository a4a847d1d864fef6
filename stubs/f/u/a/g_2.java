// Stand-in for an easy-prefs style helper (obfuscated name): static setters on the app's default
// SharedPreferences (v = putString, t = putBoolean).
package f.u.a;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

public final class g_2 {
    private g_2() {
    }

    /** The application's default preferences (<package>_preferences). */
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
