package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.vfame.android.R;
import com.vfame.android.data.models.Token;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.function.Consumer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.jakewharton.rxbinding4.widget.RxTextView;

/**
 * The phone-login layout bound to its view model, for both phone-login screens: the number, then
 * the one-time code; field errors show under their field.
 */
public final class LoginBinding {
    public final AppCompatActivity activity;
    public final LoginViewModel viewModel;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout otpLayout;

    public static class LoginViewModel extends ViewModel {
        public String phone;
        public String otp;
        public final MutableLiveData<Map<String, String>> errors = new MutableLiveData<>();
        /** A code was asked for: the screen waits for it. */
        public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
        /** A (new) code is on its way; the old one no longer counts. */
        public final MutableLiveData<Boolean> sending = new MutableLiveData<>(false);
    }

    public LoginBinding(AppCompatActivity activity) {
        this.activity = activity;
        // The layout must be set before the findViewById calls below.
        activity.setContentView(R.layout.activity_login_code);
        // The view model is activity-scoped, so the typed number and code survive recreation.
        viewModel = new ViewModelProvider(activity).get(LoginViewModel.class);
        phoneLayout = activity.findViewById(R.id.address);
        otpLayout = activity.findViewById(R.id.otp);
        phoneLayout.setHint(R.string.phone_hint);
        phoneLayout.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        // Every edit stores trimmed text, so stray spaces never reach the server.
        RxTextView.afterTextChangeEvents(phoneLayout.getEditText())
                .subscribe(e -> viewModel.phone = e.getEditable().toString().trim());
        RxTextView.afterTextChangeEvents(otpLayout.getEditText())
                .subscribe(e -> viewModel.otp = e.getEditable().toString().trim());
        // A null map clears both fields. A map without a field's key clears that field.
        viewModel.errors.observe(activity, errors -> {
            phoneLayout.setError(errors == null ? null : errors.get("phone"));
            otpLayout.setError(errors == null ? null : errors.get("otp"));
        });
        viewModel.sending.observe(activity, new LoadingVisibilityObserver(this, otpLayout));
    }

    /** A code is being asked for: the code field waits until it is on its way (codeSent). */
    public void sendingCode() {
        // Stale errors are cleared before asking again.
        viewModel.errors.setValue(null);
        viewModel.loading.setValue(true);
        viewModel.sending.setValue(true);
    }

    public void codeSent() {
        // Only sending goes false here. loading stays true, so the screen keeps waiting for the
        // code.
        viewModel.sending.setValue(false);
        Toast.makeText(activity, R.string.login_otp_sent_phone, Toast.LENGTH_SHORT).show();
    }

    public f.u.a.e_2 showProgress() {
        // Errors are cleared before each request, so only the new answer's errors show.
        viewModel.errors.setValue(null);
        return new f.u.a.e_2(activity).e(f.u.a.e_2.b.SPIN_INDETERMINATE)
                .d(activity.getString(R.string.progress_title)).c(false).f();
    }

    /** A server answer: success goes on; 422 shows the field errors, anything else a toast. */
    public <T> Callback<T> answer(f.u.a.e_2 progress, Consumer<T> success) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // progress may be null for calls that show no dialog.
                if (progress != null)
                    progress.a();
                if (response.isSuccessful()) {
                    success.accept(response.body());
                } else if (response.code() == 422) {
                    // Replaces all shown errors. An unparseable body gives an empty map, which
                    // clears every field.
                    viewModel.errors.setValue(fieldErrors(response.errorBody().string()));
                } else {
                    Toast.makeText(activity, R.string.error_server, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                if (progress != null)
                    progress.a();
                Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
            }
        };
    }

    /** Signed in: the token goes back to the screen that asked for the login. */
    public void finish(Token token) {
        // The token must be an extra type Intent accepts, for the caller to read it back.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("token", token));
        activity.finish();
    }

    /** The first error of each field of a 422 body ({"errors": {field: [message, ...]}}). */
    public static Map<String, String> fieldErrors(String body) {
        // Never null. Any parse failure returns the fields read so far.
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject errors = new JSONObject(body).getJSONObject("errors");
            for (Iterator<String> i = errors.keys(); i.hasNext(); ) {
                String field = i.next();
                // Only the first message counts. For example, {"errors":{"phone":["Taken","Too
                // short"]}} gives {phone=Taken}. An empty array throws and ends the loop, and
                // fields read earlier are kept.
                map.put(field, errors.getJSONArray(field).getString(0));
            }
        } catch (Exception ignored) {
        }
        return map;
    }
}
