// Stand-in for Facebook's CallbackManagerImpl: activity-result callbacks by request code.
package com.facebook.internal;

import android.content.Intent;

import java.util.*;

public class d_2 {
    public static final Map<Integer, Callback> b = new HashMap<>();

    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    public enum b {
        Login;

        public int toRequestCode() {
            return 0xface + ordinal();
        }
    }
}
