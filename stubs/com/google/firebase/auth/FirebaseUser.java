// Stand-in for Firebase Auth's user: a phone-number user.
package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;

public class FirebaseUser {
    public final String phoneNumber;

    FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public FirebaseApp B0() {
        return FirebaseApp.getInstance();
    }
}
