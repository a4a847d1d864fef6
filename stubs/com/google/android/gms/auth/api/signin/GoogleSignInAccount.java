// Stand-in for Google Sign-In's account. Google (the person signing in) makes it: each account gets
// a fresh ID token, and verifyIdToken stands in for the token check a server makes with Google.
package com.google.android.gms.auth.api.signin;

import java.io.Serializable;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class GoogleSignInAccount implements Serializable {
    private static final Map<String, GoogleSignInAccount> ISSUED = new ConcurrentHashMap<>();

    public final String email, displayName, idToken;

    public GoogleSignInAccount(String email, String displayName) {
        this.email = email;
        this.displayName = displayName;
        this.idToken = UUID.randomUUID().toString();
        ISSUED.put(idToken, this);
    }

    public String getIdToken() {
        return idToken;
    }

    /** The account an ID token was issued to, or null for a token Google never issued. */
    public static GoogleSignInAccount verifyIdToken(String idToken) {
        return idToken == null ? null : ISSUED.get(idToken);
    }
}
