// Stand-in for Facebook's CallbackManagerImpl: activity-result callbacks by request code.
package com.facebook.internal;

import android.content.Intent;

import java.util.*;

public class CallbackManagerImpl {
    public static final Map<Integer, Callback> staticCallbacks = new HashMap<>();

    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    public enum RequestCodeOffset {
        Login;

        public int toRequestCode() {
            // The offset is fixed here, unlike the SDK's configurable one.
            return 0xface + ordinal();
        }
    }
}
