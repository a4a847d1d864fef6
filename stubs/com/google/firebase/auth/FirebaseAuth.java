// Stand-in for Firebase Auth. Only phone credentials from the stand-in PhoneAuthProvider sign in:
// the code must be the last six digits of the number. Each ID token is fresh; verifyIdToken stands
// in for the check a server makes with Firebase (the Admin SDK's verifyIdToken).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final Map<String, String> ISSUED = new ConcurrentHashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String id = credential.verificationId;
        if (id == null || !id.matches("verify:\\+[0-9]{7,15}")) return Tasks.forException(new IllegalArgumentException("The verification ID is invalid."));
        String number = id.substring(7);
        if (!number.substring(number.length() - 6).equals(credential.smsCode)) {
            return Tasks.forException(new IllegalArgumentException("The SMS verification code is invalid."));
        }
        currentUser = new FirebaseUser(number);
        return Tasks.forResult(new AuthResult(currentUser));
    }

    /** getAccessToken */
    public Task<GetTokenResult> h(FirebaseUser user, boolean forceRefresh) {
        if (user != currentUser) return Tasks.forException(new IllegalStateException("The user is not signed in."));
        String token = UUID.randomUUID().toString();
        ISSUED.put(token, user.phoneNumber);
        return Tasks.forResult(new GetTokenResult(token));
    }

    /** The phone number an ID token was issued for, or null for a token Firebase never issued. */
    public static String verifyIdToken(String token) {
        return token == null ? null : ISSUED.get(token);
    }

    public void signOut() {
        currentUser = null;
    }
}
