// Stand-in for Facebook's LoginManager: the settings and logging the inlined login uses.
package com.facebook.login;

import android.content.*;

import com.facebook.FacebookSdk;

import java.util.Map;

public class LoginManager {
    private static LoginManager instance;

    /**
     * These are fixed here, while the SDK's LoginManager lets callers change behavior, audience
     * and auth type through setters.
     */
    public final LoginBehavior loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK;
    public final DefaultAudience defaultAudience = DefaultAudience.FRIENDS;
    public final String authType = "rerequest";
    public final SharedPreferences sharedPreferences;

    LoginManager() {
        Context context = FacebookSdk.getApplicationContext();
        sharedPreferences = context == null ? null : context.getSharedPreferences("com.facebook.loginManager", Context.MODE_PRIVATE);
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    public static boolean isPublishPermission(String permission) {
        return permission != null && (permission.startsWith("publish") || permission.startsWith("manage")
                || permission.equals("ads_management") || permission.equals("create_event") || permission.equals("rsvp_event"));
    }

    public void logCompleteLogin(Context context, LoginClient.Result.Code code, Map<String, String> loggingExtras, Exception error,
                  boolean wasLoginActivityTried, LoginClient.Request request) {
        LoginLogger logger = LoginLoggerHolder.getLogger(context);
        if (logger != null && request != null) logger.logCompleteLogin(request.authId, code, error);
    }

    public static class LoginLoggerHolder {
        private static LoginLogger logger;

        public static synchronized LoginLogger getLogger(Context context) {
            if (context == null) return null;
            if (logger == null) logger = new LoginLogger();
            return logger;
        }
    }
}
