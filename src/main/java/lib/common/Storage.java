package lib.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's persistent key/value store (session token, flags, counters), on SharedPreferences.
 * MainApplication opens it once; every caller then uses the static methods.
 */
public final class Storage {
    public static final String NAME = "storage";

    /**
     * This is null until init runs, and every accessor dereferences it.
     */
    private static SharedPreferences prefs;

    private Storage() {
    }

    public static void init(Context context) {
        // It keeps the application context, so the store never holds an activity alive.
        prefs = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String fallback) {
        return prefs.getString(key, fallback);
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background, but the next get sees the value at once.
        prefs.edit().putString(key, value).apply();
    }

    public static long getLong(String key, long fallback) {
        return prefs.getLong(key, fallback);
    }

    public static void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public static void delete(String key) {
        prefs.edit().remove(key).apply();
    }
}
