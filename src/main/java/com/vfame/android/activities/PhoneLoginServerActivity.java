/*
 * Logs a phone number in through the app's server API, made from the shared Retrofit instance.
 * Send and resend share one listener that posts the phone and marks the code as sent on answer.
 * Verify posts the phone and typed code behind a progress view, then finishes through the binding.
 */
package com.vfame.android.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.vfame.android.MainApplication;
import com.vfame.android.R;

import app.paging.sources.api.ContentService;
import app.ui.listeners.LoginBinding;

/** Phone login by the app's server: it texts a one-time code, then exchanges it for a token. */
public class PhoneLoginServerActivity extends AppCompatActivity {
    public LoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new LoginBinding(this);
        ContentService api = MainApplication.retrofit.create(ContentService.class);
        View.OnClickListener send = v -> {
            binding.sendingCode();
            // No progress view is passed here; sendingCode above marks the wait.
            api.sendPhoneCode(binding.viewModel.phone).enqueue(binding.answer(null, exists -> binding.codeSent()));
        };
        findViewById(R.id.send).setOnClickListener(send);
        findViewById(R.id.resend).setOnClickListener(send);
        // Phone and code are read when verify is tapped, not when the listener is set.
        findViewById(R.id.verify).setOnClickListener(v -> api.loginPhone(binding.viewModel.phone, binding.viewModel.otp)
                .enqueue(binding.answer(binding.showProgress(), binding::finish)));
    }
}
