// Stand-in for the Facebook SDK's Validate.
package com.facebook.internal;

import com.facebook.*;

public class Validate {
    public static void sdkInitialized() {
        if (FacebookSdk.getApplicationContext() == null) throw new FacebookException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
    }

    public static void notNull(Object arg, String name) {
        if (arg == null) throw new NullPointerException("Argument '" + name + "' cannot be null");
    }
}
