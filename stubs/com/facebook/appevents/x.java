// Stand-in for the Facebook SDK's InternalAppEventsLogger: events go to the Android log only.
package com.facebook.appevents;

import android.os.Bundle;
import android.util.Log;

public class x {
    public final Impl a = new Impl();

    public static class Impl {
        /** logEventImplicitly */
        public void f(String eventName, Double valueToSum, Bundle params) {
            Log.d("AppEvents", eventName + " " + params);
        }
    }
}
