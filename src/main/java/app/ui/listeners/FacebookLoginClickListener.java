/*
 * Click handler on MainActivity's login sheet that starts a Facebook login for the email read
 * permission by driving LoginManager directly. When policyRequired is set it first enforces the
 * policy checkbox, then collapses the sheet and clears the current token, profile and
 * express-login flag. It then builds a LoginClient.Request, logs a start event, registers a result
 * callback and launches FacebookActivity for a result. If FacebookActivity cannot be resolved or
 * started, the failure is logged as an errored login and the exception is thrown to the caller.
 */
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
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.appevents.InternalAppEventsLogger;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.Validate;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginLogger;
import com.facebook.login.LoginManager;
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

public final class FacebookLoginClickListener implements View.OnClickListener {

    public final MainActivity activity;
    /**
     * When true, a click does nothing but toast until policyCheckBox is checked; when false, the
     * checkbox is never read.
     */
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
        if (policyRequired && !policyCheckBox.isChecked()) {
            Toast.makeText(mainActivity, R.string.message_accept_policies, Toast.LENGTH_SHORT).show();
            // Returning here leaves the sheet state and any existing session untouched.
            return;
        }
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        LoginManager loginManager = LoginManager.getInstance();
        ComponentActivity activity = mainActivity;
        // Clear any previous session before starting a new login
        try {
            // Because this clearing runs first, isCurrentAccessTokenActive() later reads the token
            // as cleared here, unless these calls threw.
            AccessToken.setCurrentAccessToken(null);
            Profile.setCurrentProfile(null);
            SharedPreferences.Editor editor = loginManager.sharedPreferences.edit();
            // express_login_allowed is written as false through loginManager's shared preferences,
            // and apply() saves the change asynchronously.
            editor.putBoolean("express_login_allowed", false);
            editor.apply();
        } catch (Exception ignored) {
        }
        // The list holds only "email", and singletonList never returns null, so the null checks
        // below always take the non-null side.
        Collection<String> collection = Collections.singletonList("email");
        if (collection != null) {
            for (String s : collection) {
                // A publish or manage permission throws FacebookException before anything is
                // logged or launched.
                if (LoginManager.isPublishPermission(s)) {
                    String format = String.format("Cannot pass a publish or manage permission (%s) to a request for read authorization", s);
                    throw new FacebookException(format);
                }
            }
        }
        LoginBehavior loginBehavior = loginManager.loginBehavior;
        // The copy into a HashSet wrapped as unmodifiable gives the request the set {email}, which
        // cannot be altered through it.
        Set unmodifiableSet = Collections.unmodifiableSet(collection != null ? new HashSet(collection) : new HashSet());
        DefaultAudience defaultAudience = loginManager.defaultAudience;
        String authType = loginManager.authType;
        Validate.sdkInitialized();
        // The request takes the manager's current behavior, audience and auth type, the SDK
        // application id, and a fresh random UUID string as its authId, which also keys the
        // logging bundle.
        LoginClient.Request request = new LoginClient.Request(loginBehavior, unmodifiableSet, defaultAudience, authType, FacebookSdk.getApplicationId(), UUID.randomUUID().toString());
        // request.isRerequest records isCurrentAccessTokenActive() and is logged as "isReauthorize".
        request.isRerequest = AccessToken.isCurrentAccessTokenActive();
        Validate.notNull(activity, "activity");
        // With a null logger, no extras or start event are built, and the login still proceeds.
        LoginLogger loginLogger = LoginManager.LoginLoggerHolder.getLogger(activity);
        if (loginLogger != null) {
            String authId = request.authId;
            Bundle loggingBundle = LoginLogger.newAuthorizationLoggingBundle(authId);
            try {
                // The extras hold the behavior, login request code, the comma-joined permissions
                // ("email" here), the audience and the rerequest flag; a JSONException drops only
                // the extras, not the event.
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("login_behavior", request.loginBehavior.toString());
                jSONObject.put("request_code", LoginClient.getLoginRequestCode());
                jSONObject.put("permissions", TextUtils.join(",", request.permissions));
                jSONObject.put("default_audience", request.defaultAudience.toString());
                jSONObject.put("isReauthorize", request.isRerequest);
                String facebookVersion = loginLogger.facebookVersion;
                if (facebookVersion != null) {
                    jSONObject.put("facebookVersion", facebookVersion);
                }
                loggingBundle.putString("6_extras", jSONObject.toString());
            } catch (JSONException ignored) {
            }
            InternalAppEventsLogger eventsLogger = loginLogger.logger;
            // The start event is sent only when automatic app event logging is on.
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                eventsLogger.loggerImpl.logEventImplicitly("fb_mobile_login_start", null, loggingBundle);
            }
        }
        // The callback is registered under the request code of the Login offset in
        // CallbackManagerImpl.
        int requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
        com.facebook.login.m_2 callback = new com.facebook.login.m_2(loginManager);
        // Registration locks CallbackManagerImpl. A callback already stored for this request code is
        // kept, not replaced.
        synchronized (CallbackManagerImpl.class) {
            Validate.notNull(callback, "callback");
            if (!CallbackManagerImpl.staticCallbacks.containsKey(requestCode)) {
                CallbackManagerImpl.staticCallbacks.put(requestCode, callback);
            }
        }
        // The intent targets FacebookActivity in the application context, uses the behavior name
        // as its action, and nests the request in a Bundle under
        // com.facebook.LoginFragment:Request.
        Intent intent = new Intent();
        Validate.sdkInitialized();
        intent.setClass(FacebookSdk.getApplicationContext(), FacebookActivity.class);
        intent.setAction(request.loginBehavior.toString());
        Bundle bundle = new Bundle();
        bundle.putParcelable("request", request);
        intent.putExtra("com.facebook.LoginFragment:Request", bundle);
        Validate.sdkInitialized();
        PackageManager packageManager = FacebookSdk.getApplicationContext().getPackageManager();
        boolean started = false;
        // When resolveActivity returns null, no activity matches the intent, so the launch is
        // skipped and started stays false; an ActivityNotFoundException at launch has the same
        // effect.
        if (packageManager.resolveActivity(intent, 0) != null) {
            try {
                activity.startActivityForResult(intent, LoginClient.getLoginRequestCode());
                started = true;
            } catch (ActivityNotFoundException ignored) {
            }
        }
        if (!started) {
            FacebookException exception = new FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
            // logCompleteLogin records Code.ERROR with this exception before it propagates out of
            // onClick.
            loginManager.logCompleteLogin(activity, LoginClient.Result.Code.ERROR, null, exception, false, request);
            throw exception;
        }
    }
}
