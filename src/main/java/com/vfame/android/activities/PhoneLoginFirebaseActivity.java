/*
 * Signs a phone number in through Firebase Auth. The send and resend buttons share one listener
 * type, and resendOtp asks Firebase to text a code with a 60-second timeout. It keeps the returned
 * verification ID in a field and moves the binding into its code-sent state. signIn shows progress
 * and passes Firebase's sign-in result to PhoneSignInCompleteListener.
 */
package com.vfame.android.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.vfame.android.R;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.ui.listeners.LoginBinding;
import app.ui.listeners.PhoneSignInCompleteListener;
import app.ui.listeners.ResendOtpClickListener;
import app.ui.listeners.VerifyOtpClickListener;

/**
 * Phone login by Firebase Auth: Firebase texts the code and signs the number in; its ID token is then
 * exchanged with the app's server for a token (LinkCredentialListener).
 */
public class PhoneLoginFirebaseActivity extends AppCompatActivity {
    public LoginBinding binding;
    public LoginBinding.LoginViewModel viewModel;
    /**
     * Null until Firebase first reports a sent code, and replaced on each resend.
     */
    public String verificationId;
    /**
     * Null until signIn first runs.
     */
    public f.u.a.e_2 progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new LoginBinding(this);
        viewModel = binding.viewModel;
        // Send and resend act alike, so a first send and a repeat both go through resendOtp.
        findViewById(R.id.send).setOnClickListener(new ResendOtpClickListener(this));
        findViewById(R.id.resend).setOnClickListener(new ResendOtpClickListener(this));
        findViewById(R.id.verify).setOnClickListener(new VerifyOtpClickListener(this));
    }

    /** Asks Firebase for a code to the number (again: the last code then no longer counts). */
    public void resendOtp() {
        binding.sendingCode();
        // The activity is passed so Firebase ties the callbacks to this screen.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(viewModel.phone, 60, TimeUnit.SECONDS, this,
                new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onCodeSent(String id) {
                        verificationId = id;
                        binding.codeSent();
                    }

                    @Override
                    public void onVerificationFailed(Exception e) {
                        // Every failure, whatever its cause, shows as an invalid-phone error under
                        // the "phone" key.
                        viewModel.errors.setValue(Collections.singletonMap("phone", getString(R.string.error_invalid_phone)));
                    }
                });
    }

    public void signIn(PhoneAuthCredential credential) {
        // Shown before the sign-in starts, so it covers the whole wait.
        progressDialog = binding.showProgress();
        FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(this, new PhoneSignInCompleteListener(this));
    }
}
