// Stand-in for the Facebook SDK's AccessToken: only the current token (never set by a stand-in).
package com.facebook;

public class AccessToken {
    private static AccessToken current;

    /** setCurrentAccessToken */
    public static void e(AccessToken token) {
        current = token;
    }

    /** isCurrentAccessTokenActive */
    public static boolean c() {
        return current != null;
    }
}
