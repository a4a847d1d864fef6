// Stand-in for Facebook's InternalAppEventsLogger: events go to the Android log.
package com.facebook.appevents;

import android.os.Bundle;
import android.util.Log;

public class x {
    public final Impl a = new Impl();

    public static class Impl {
        public void f(String eventName, Double valueToSum, Bundle params) {
            Log.d("AppEvents", eventName + " " + params);
        }
    }
}
