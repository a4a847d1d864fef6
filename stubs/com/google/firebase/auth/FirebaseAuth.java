// Stand-in for Firebase Auth: phone sign-in (code = the number's last 6 digits); fresh ID tokens.
package com.google.firebase.auth;

import com.google.android.gms.tasks.*;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final Map<String, String> ISSUED = new ConcurrentHashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String id = credential.verificationId;
        // Failures here give IllegalArgumentException; Firebase reports bad credentials with
        // FirebaseAuthInvalidCredentialsException.
        if (id == null || !id.matches("verify:\\+[0-9]{7,15}")) return Tasks.forException(new IllegalArgumentException("The verification ID is invalid."));
        String number = id.substring(7);
        if (!number.substring(number.length() - 6).equals(credential.smsCode))
            return Tasks.forException(new IllegalArgumentException("The SMS verification code is invalid."));
        currentUser = new FirebaseUser(number);
        return Tasks.forResult(new AuthResult(currentUser));
    }

    Task<GetTokenResult> idToken(FirebaseUser user) {
        if (user != currentUser) return Tasks.forException(new IllegalStateException("The user is not signed in."));
        // Tokens are random UUIDs rather than Firebase's signed JWTs, and every call issues a new
        // one.
        String token = UUID.randomUUID().toString();
        ISSUED.put(token, user.phoneNumber);
        return Tasks.forResult(new GetTokenResult(token));
    }

    // Stands in for the server's check with Firebase: the token's phone number, or null.
    public static String verifyIdToken(String token) {
        return token == null ? null : ISSUED.get(token);
    }
}
