// Stand-in for Facebook's LoginLogger: login events to the events logger.
package com.facebook.login;

import android.os.Bundle;

import com.facebook.appevents.InternalAppEventsLogger;

public class LoginLogger {
    public final InternalAppEventsLogger logger = new InternalAppEventsLogger();
    public final String facebookVersion = null;

    public static Bundle newAuthorizationLoggingBundle(String authId) {
        Bundle bundle = new Bundle();
        bundle.putString("0_auth_logger_id", authId);
        bundle.putLong("1_timestamp_ms", System.currentTimeMillis());
        return bundle;
    }

    void logCompleteLogin(String authId, LoginClient.Result.Code code, Exception error) {
        Bundle bundle = newAuthorizationLoggingBundle(authId);
        bundle.putString("2_result", code.name());
        if (error != null) bundle.putString("5_error_message", error.getMessage());
        logger.loggerImpl.logEventImplicitly("fb_mobile_login_complete", null, bundle);
    }
}
