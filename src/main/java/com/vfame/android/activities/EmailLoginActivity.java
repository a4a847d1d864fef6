/*
 * Runs the e-mail login screen on a ViewModel that survives configuration changes. Text watchers
 * copy the trimmed address and code into the view model. The send and resend buttons share
 * EmailLoginClickListener, and verify sends the address and code through
 * ContentService.loginEmail, whose answer EmailLoginCallback handles together with the progress
 * dialog. Errors, whether the account exists, and whether the code was sent are LiveData values
 * the screen observes to switch fields, the button label and the error text.
 */
package com.vfame.android.activities;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.vfame.android.MainApplication;
import com.vfame.android.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;

import app.paging.sources.api.ContentService;
import app.ui.listeners.EmailLoginCallback;
import app.ui.listeners.EmailLoginClickListener;
import app.ui.listeners.ErrorMessageObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.jakewharton.rxbinding4.widget.RxTextView;

/**
 * E-mail login: the server mails a one-time code to the address, then exchanges it for a token,
 * which goes back to the caller under "token".
 */
public class EmailLoginActivity extends AppCompatActivity {
    /**
     * Set in onCreate; showValidationErrors posts to it through the activity it is given.
     */
    public EmailViewModel viewModel;

    public static class EmailViewModel extends ViewModel {
        /**
         * Kept in step with the field and trimmed, so verify never sends surrounding spaces.
         */
        public String email;
        public String otp;
        /** The error of the field in use, under "message". */
        public final MutableLiveData<Map<String, String>> errors = new MutableLiveData<>();
        /**
         * No initial value, so the verify button keeps the layout's label until the answer sets
         * it.
         */
        public final MutableLiveData<Boolean> accountExists = new MutableLiveData<>();
        /**
         * Starts false, so the first observation shows the address field and the send button.
         */
        public final MutableLiveData<Boolean> otpSent = new MutableLiveData<>(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_code);
        viewModel = new ViewModelProvider(this).get(EmailViewModel.class);
        TextInputLayout address = findViewById(R.id.address);
        TextInputLayout code = findViewById(R.id.otp);
        View send = findViewById(R.id.send);
        Button verify = findViewById(R.id.verify);
        address.setHint(R.string.email_hint);
        address.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        RxTextView.afterTextChangeEvents(address.getEditText())
                .subscribe(e -> viewModel.email = e.getEditable().toString().trim());
        RxTextView.afterTextChangeEvents(code.getEditText())
                .subscribe(e -> viewModel.otp = e.getEditable().toString().trim());
        // Both fields observe the same errors value, so every message, and the null set before
        // each verify, reaches both ErrorMessageObservers.
        viewModel.errors.observe(this, new ErrorMessageObserver(address));
        viewModel.errors.observe(this, new ErrorMessageObserver(code));
        // Once the code is mailed only its field is in use.
        viewModel.otpSent.observe(this, sent -> {
            address.setVisibility(sent ? View.GONE : View.VISIBLE);
            send.setVisibility(sent ? View.GONE : View.VISIBLE);
            code.setVisibility(sent ? View.VISIBLE : View.GONE);
        });
        viewModel.accountExists.observe(this, exists -> verify.setText(exists ? R.string.login_button : R.string.signup_button));
        send.setOnClickListener(new EmailLoginClickListener(this));
        // Resend reuses the send listener, so it repeats the same request for the current address.
        findViewById(R.id.resend).setOnClickListener(new EmailLoginClickListener(this));
        verify.setOnClickListener(v -> {
            // Cleared before the request, so an old message does not stay up while the new one
            // runs.
            viewModel.errors.setValue(null);
            f.u.a.e_2 progress = new f.u.a.e_2(this).e(f.u.a.e_2.b.SPIN_INDETERMINATE)
                    .d(getString(R.string.progress_title)).c(false).f();
            MainApplication.apiClient.create(ContentService.class).loginEmail(viewModel.email, viewModel.otp)
                    .enqueue(new EmailLoginCallback(this, progress));
        });
    }

    /** A 422 answer ({"errors": {field: [message, ...]}}): its first error, under the field in use. */
    public static void showValidationErrors(EmailLoginActivity activity, JSONObject body) throws JSONException {
        // For example {"errors": {"email": ["taken", "invalid"]}} posts {"message": "taken"}. Only
        // the first key that keys() returns, and only its first message, are used.
        JSONObject errors = body.getJSONObject("errors");
        String message = errors.getJSONArray(errors.keys().next()).getString(0);
        // postValue rather than setValue, so this can run off the main thread; observers get the
        // value later, on the main thread.
        activity.viewModel.errors.postValue(Collections.singletonMap("message", message));
    }
}
