// Stand-in for the Facebook SDK's AccessToken. Facebook (the person logging in) makes it: each gets a
// fresh token string, and me() stands in for the Graph API profile check a server makes with it.
package com.facebook;

import java.io.Serializable;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AccessToken implements Serializable {
    private static final Map<String, AccessToken> ISSUED = new ConcurrentHashMap<>();
    private static AccessToken current;

    public final String token, userId, name, email;

    public AccessToken(String userId, String name, String email) {
        this.token = UUID.randomUUID().toString();
        this.userId = userId;
        this.name = name;
        this.email = email;
        ISSUED.put(token, this);
    }

    public String getToken() {
        return token;
    }

    /** setCurrentAccessToken */
    public static void e(AccessToken token) {
        current = token;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    /** isCurrentAccessTokenActive */
    public static boolean c() {
        return current != null;
    }

    /** The profile a token was issued for, or null for a token Facebook never issued. */
    public static AccessToken me(String token) {
        return token == null ? null : ISSUED.get(token);
    }
}
