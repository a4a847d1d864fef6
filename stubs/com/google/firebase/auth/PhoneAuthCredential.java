// Stand-in for Firebase Auth's PhoneAuthCredential.
package com.google.firebase.auth;

public class PhoneAuthCredential {
    /**
     * Public fields here; Firebase exposes getters such as getSmsCode instead.
     */
    public final String verificationId, smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
