// Stand-in for the Facebook SDK's CallbackManagerImpl: activity-result callbacks by request code.
package com.facebook.internal;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class d_2 {
    public static final Map<Integer, Callback> b = new HashMap<>();

    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    /** RequestCodeOffset */
    public enum b {
        Login;

        public int toRequestCode() {
            return 0xface + ordinal();
        }
    }
}
