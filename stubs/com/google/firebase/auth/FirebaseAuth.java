// Stand-in for Firebase Auth. Only phone credentials from the stand-in PhoneAuthProvider sign in:
// the code must be the last six digits of the number. The user's ID token is derived from the
// number ("phone:" + number); the app's server replacement decides what it accepts.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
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
        return Tasks.forResult(new GetTokenResult("phone:" + user.phoneNumber));
    }

    public void signOut() {
        currentUser = null;
    }
}
