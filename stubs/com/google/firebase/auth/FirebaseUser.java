// Stand-in for Firebase Auth's user: a phone-number user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public class FirebaseUser {
    public final String phoneNumber;

    FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // forceRefresh is ignored here, while Firebase honours it.
        return FirebaseAuth.getInstance().idToken(this);
    }
}
