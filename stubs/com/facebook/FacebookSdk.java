// Stand-in for the Facebook SDK's FacebookSdk: the application context; no app id is set.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    private static Context applicationContext;

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static String getApplicationId() {
        return null;
    }

    /**
     * This is always true. The library reads the app's setting.
     */
    public static boolean getAutoLogAppEventsEnabled() {
        return true;
    }
}
