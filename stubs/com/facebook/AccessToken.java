// Stand-in for Facebook's AccessToken: a fresh token each; me() stands in for the server's Graph check.
package com.facebook;

import java.io.Serializable;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public class AccessToken implements Serializable {
    private static final Map<String, AccessToken> ISSUED = new ConcurrentHashMap<>();
    private static AccessToken current;

    public final String token, name, email;

    public AccessToken(String userId, String name, String email) {
        // Makes a random token and drops userId, unlike the library, which takes both as given.
        this.token = UUID.randomUUID().toString();
        this.name = name;
        this.email = email;
        ISSUED.put(token, this);
    }

    public String getToken() {
        return token;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static boolean isCurrentAccessTokenActive() {
        return current != null;
    }

    public static AccessToken me(String token) {
        return token == null ? null : ISSUED.get(token);
    }
}
