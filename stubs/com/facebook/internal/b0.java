// Stand-in for the Facebook SDK's Validate.
package com.facebook.internal;

public class b0 {
    public static void e() {
        if (f.l.l_2.i == null) throw new f.l.i_2("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
    }

    public static void c(Object arg, String name) {
        if (arg == null) throw new NullPointerException("Argument '" + name + "' cannot be null");
    }
}
