package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.Profile;
import com.facebook.login.LoginClient;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds and launches the Facebook login request inline, asking only for the "email" permission.
 */
public final class FacebookLoginClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final boolean policyRequired;
    public final CheckBox policyCheckBox;
    public final BottomSheetBehavior sheetBehavior;

    public FacebookLoginClickListener(MainActivity activity, boolean policyRequired, CheckBox policyCheckBox, BottomSheetBehavior sheetBehavior) {
        this.activity = activity;
        this.policyRequired = policyRequired;
        this.policyCheckBox = policyCheckBox;
        this.sheetBehavior = sheetBehavior;
    }

    @Override
    public final void onClick(View v) {
        MainActivity mainActivity = this.activity;
        boolean policyRequired = this.policyRequired;
        // When the policy is required and the box is unchecked, the click stops here with a toast.
        // The sheet and any earlier session stay as they were.
        if (policyRequired && !policyCheckBox.isChecked()) {
            Toast.makeText(mainActivity, R.string.message_accept_policies, Toast.LENGTH_SHORT).show();
            return;
        }
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        com.facebook.login.n_2 loginManager = com.facebook.login.n_2.a();
        ComponentActivity activity = mainActivity;
        // Clear any previous session before starting a new login
        try {
            // The earlier token and profile are cleared, and express login is turned off with
            // apply(). Any failure in this block is ignored, so the login still goes ahead.
            AccessToken.e(null);
            Profile.b(null);
            SharedPreferences.Editor editor = loginManager.c.edit();
            editor.putBoolean("express_login_allowed", false);
            editor.apply();
        } catch (Exception ignored) {
        }
        Collection<String> collection = Collections.singletonList("email");
        if (collection != null) {
            for (String s : collection) {
                // Any permission for which n_2.b returns true throws f.l.i_2 before anything is
                // logged or launched.
                if (com.facebook.login.n_2.b(s)) {
                    String format = String.format("Cannot pass a publish or manage permission (%s) to a request for read authorization", s);
                    throw new f.l.i_2(format);
                }
            }
        }
        com.facebook.login.h_2 loginBehavior = loginManager.a_4;
        Set unmodifiableSet = Collections.unmodifiableSet(collection != null ? new HashSet(collection) : new HashSet());
        com.facebook.login.a defaultAudience = loginManager.b_3;
        String authType = loginManager.d;
        com.facebook.internal.b0.e();
        // Each request gets a fresh random UUID.
        LoginClient.Request request = new LoginClient.Request(loginBehavior, unmodifiableSet, defaultAudience, authType, f.l.l_2.c, UUID.randomUUID().toString());
        // request.k records AccessToken.c() and is logged as "isReauthorize".
        request.k = AccessToken.c();
        com.facebook.internal.b0.c(activity, "activity");
        com.facebook.login.j_2 loginLogger = com.facebook.login.n_2.a.a(activity);
        // Logging is skipped when there is no logger. A JSONException only drops the "6_extras"
        // entry, not the start event.
        if (loginLogger != null) {
            String authId = request.j;
            Bundle loggingBundle = com.facebook.login.j_2.b(authId);
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("login_behavior", request.a_4.toString());
                jSONObject.put("request_code", LoginClient.i());
                jSONObject.put("permissions", TextUtils.join(",", request.b));
                jSONObject.put("default_audience", request.c.toString());
                jSONObject.put("isReauthorize", request.k);
                String facebookVersion = loginLogger.c;
                if (facebookVersion != null) {
                    jSONObject.put("facebookVersion", facebookVersion);
                }
                loggingBundle.putString("6_extras", jSONObject.toString());
            } catch (JSONException ignored) {
            }
            com.facebook.appevents.x eventsLogger = loginLogger.a;
            // The start event is sent only when f.l.l_2.a() is true.
            if (f.l.l_2.a()) {
                eventsLogger.a.f("fb_mobile_login_start", null, loggingBundle);
            }
        }
        int requestCode = ((com.facebook.internal.d_2.b) null).Login.toRequestCode();
        com.facebook.login.m_2 callback = new com.facebook.login.m_2(loginManager);
        // Registration is synchronized on d_2. A callback already stored for this request code is
        // kept, not replaced.
        synchronized (com.facebook.internal.d_2.class) {
            com.facebook.internal.b0.c(callback, "callback");
            if (!com.facebook.internal.d_2.b.containsKey(requestCode)) {
                com.facebook.internal.d_2.b.put(requestCode, callback);
            }
        }
        Intent intent = new Intent();
        com.facebook.internal.b0.e();
        intent.setClass(f.l.l_2.i, FacebookActivity.class);
        intent.setAction(request.a_4.toString());
        Bundle bundle = new Bundle();
        bundle.putParcelable("request", request);
        intent.putExtra("com.facebook.LoginFragment:Request", bundle);
        com.facebook.internal.b0.e();
        PackageManager packageManager = f.l.l_2.i.getPackageManager();
        boolean started = false;
        // resolveActivity guards against FacebookActivity missing from the manifest. An
        // ActivityNotFoundException is also treated as not started.
        if (packageManager.resolveActivity(intent, 0) != null) {
            try {
                activity.startActivityForResult(intent, LoginClient.i());
                started = true;
            } catch (ActivityNotFoundException ignored) {
            }
        }
        // On failure, the error is first reported through loginManager.c with the request, then
        // thrown to the caller.
        if (!started) {
            f.l.i_2 exception = new f.l.i_2("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
            loginManager.c(activity, LoginClient.Result.b.ERROR, null, exception, false, request);
            throw exception;
        }
    }
}
