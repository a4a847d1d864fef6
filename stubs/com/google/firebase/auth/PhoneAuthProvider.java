// Stand-in for Firebase's phone provider: no SMS; a valid number's verification id is "verify:"+number.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.*;

import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // The timeout, unit and activity are ignored, no SMS is sent and
            // onVerificationCompleted never exists or fires, unlike Firebase.
            if (phoneNumber != null && phoneNumber.matches("\\+[1-9][0-9]{6,14}")) callbacks.onCodeSent("verify:" + phoneNumber);
            else callbacks.onVerificationFailed(new IllegalArgumentException("The format of the phone number provided is incorrect."));
        });
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId) {
        }

        public abstract void onVerificationFailed(Exception e);
    }
}
