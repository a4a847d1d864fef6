// Stand-in for Facebook's InternalAppEventsLogger: events go to the Android log.
package com.facebook.appevents;

import android.os.Bundle;
import android.util.Log;

public class InternalAppEventsLogger {
    public final AppEventsLoggerImpl loggerImpl = new AppEventsLoggerImpl();

    public static class AppEventsLoggerImpl {
        public void logEventImplicitly(String eventName, Double valueToSum, Bundle params) {
            Log.d("AppEvents", eventName + " " + params);
        }
    }
}
