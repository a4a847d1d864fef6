// Stand-in for GoogleSignInAccount: a fresh ID token each; verifyIdToken stands in for Google's check.
package com.google.android.gms.auth.api.signin;

import java.io.Serializable;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public class GoogleSignInAccount implements Serializable {
    private static final Map<String, GoogleSignInAccount> ISSUED = new ConcurrentHashMap<>();

    public final String email, displayName, idToken;

    public GoogleSignInAccount(String email, String displayName) {
        this.email = email;
        this.displayName = displayName;
        // Unlike Google's signed JWT ID tokens, this is a random UUID that carries no claims.
        this.idToken = UUID.randomUUID().toString();
        ISSUED.put(idToken, this);
    }

    public String getIdToken() {
        return idToken;
    }

    public static GoogleSignInAccount verifyIdToken(String idToken) {
        return idToken == null ? null : ISSUED.get(idToken);
    }
}
