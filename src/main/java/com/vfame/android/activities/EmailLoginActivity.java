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

/**
 * E-mail login: the server mails a one-time code to the address, then exchanges it for a token,
 * which goes back to the caller under "token".
 */
public class EmailLoginActivity extends AppCompatActivity {
    public EmailViewModel viewModel;

    public static class EmailViewModel extends d.r.d0 {
        public String email;
        public String otp;
        /** The error of the field in use, under "message". */
        public final d.r.t<Map<String, String>> errors = new d.r.t<>();
        public final d.r.t<Boolean> accountExists = new d.r.t<>();
        public final d.r.t<Boolean> otpSent = new d.r.t<>(false);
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
        f.t.a.c.a.subscribe(address.getEditText(), e -> viewModel.email = e.b.toString().trim());
        f.t.a.c.a.subscribe(code.getEditText(), e -> viewModel.otp = e.b.toString().trim());
        viewModel.errors.f(this, new ErrorMessageObserver(address));
        viewModel.errors.f(this, new ErrorMessageObserver(code));
        // Once the code is mailed only its field is in use.
        viewModel.otpSent.f(this, sent -> {
            address.setVisibility(sent ? View.GONE : View.VISIBLE);
            send.setVisibility(sent ? View.GONE : View.VISIBLE);
            code.setVisibility(sent ? View.VISIBLE : View.GONE);
        });
        viewModel.accountExists.f(this, exists -> verify.setText(exists ? R.string.login_button : R.string.signup_button));
        send.setOnClickListener(new EmailLoginClickListener(this));
        findViewById(R.id.resend).setOnClickListener(new EmailLoginClickListener(this));
        verify.setOnClickListener(v -> {
            viewModel.errors.l(null);
            f.u.a.e_2 progress = new f.u.a.e_2(this).e(f.u.a.e_2.b.SPIN_INDETERMINATE)
                    .d(getString(R.string.progress_title)).c(false).f();
            MainApplication.apiClient.a(ContentService.class).loginEmail(viewModel.email, viewModel.otp)
                    .enqueue(new EmailLoginCallback(this, progress));
        });
    }

    /** A 422 answer ({"errors": {field: [message, ...]}}): its first error, under the field in use. */
    public static void showValidationErrors(EmailLoginActivity activity, JSONObject body) throws JSONException {
        JSONObject errors = body.getJSONObject("errors");
        String message = errors.getJSONArray(errors.keys().next()).getString(0);
        activity.viewModel.errors.j(Collections.singletonMap("message", message));
    }
}
