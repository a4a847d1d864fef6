// Stand-in for Facebook's LoginManager: the settings and logging the inlined login uses.
package com.facebook.login;

import android.content.*;

import java.util.Map;

public class n_2 {
    private static n_2 instance;

    public final h_2 a_4 = h_2.NATIVE_WITH_FALLBACK;
    public final com.facebook.login.a b_3 = com.facebook.login.a.FRIENDS;
    public final String d = "rerequest";
    public final SharedPreferences c;

    n_2() {
        c = f.l.l_2.i == null ? null : f.l.l_2.i.getSharedPreferences("com.facebook.loginManager", Context.MODE_PRIVATE);
    }

    public static synchronized n_2 a() {
        if (instance == null) instance = new n_2();
        return instance;
    }

    public static boolean b(String permission) {
        return permission != null && (permission.startsWith("publish") || permission.startsWith("manage")
                || permission.equals("ads_management") || permission.equals("create_event") || permission.equals("rsvp_event"));
    }

    public void c(Context context, LoginClient.Result.b code, Map<String, String> loggingExtras, Exception error,
                  boolean wasLoginActivityTried, LoginClient.Request request) {
        j_2 logger = a.a(context);
        if (logger != null && request != null) logger.logComplete(request.j, code, error);
    }

    public static class a {
        private static j_2 logger;

        public static synchronized j_2 a(Context context) {
            if (context == null) return null;
            if (logger == null) logger = new j_2();
            return logger;
        }
    }
}
