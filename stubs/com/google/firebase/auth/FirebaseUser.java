// Stand-in for Firebase Auth's user: a phone-number user made by the stand-in sign-in.
package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;

public class FirebaseUser {
    public final String phoneNumber;

    FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /** getApp */
    public FirebaseApp B0() {
        return FirebaseApp.getInstance();
    }
}
