// Stand-in for Facebook's LoginLogger: login start/complete events to the events logger.
package com.facebook.login;

import android.os.Bundle;

public class j_2 {
    public final com.facebook.appevents.x a = new com.facebook.appevents.x();
    public final String c = null;

    public static Bundle b(String authId) {
        Bundle bundle = new Bundle();
        bundle.putString("0_auth_logger_id", authId);
        bundle.putLong("1_timestamp_ms", System.currentTimeMillis());
        return bundle;
    }

    void logComplete(String authId, LoginClient.Result.b code, Exception error) {
        Bundle bundle = b(authId);
        bundle.putString("2_result", code.name());
        if (error != null) bundle.putString("5_error_message", error.getMessage());
        if (f.l.l_2.a()) a.a.f("fb_mobile_login_complete", null, bundle);
    }
}
