/*
 * Receives the completed ID-token request for the signed-in Firebase user on the phone-login
 * screen. On success the token is sent to the server's Firebase login, and the answer goes through
 * the activity's LoginBinding; a successful answer goes to finish, which returns the app token to
 * the caller. On failure it calls a() on the progress dialog and shows an invalid-code error.
 */
package app.ui.listeners;

import com.google.firebase.auth.GetTokenResult;
import com.vfame.android.MainApplication;
import com.vfame.android.R;
import com.vfame.android.activities.PhoneLoginFirebaseActivity;

import java.util.Collections;

import app.paging.sources.api.ContentService;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** The signed-in Firebase user's ID token: exchanged with the app's server for its token. */
public final class LinkCredentialListener implements OnCompleteListener {
    public final PhoneLoginFirebaseActivity activity;
    public final Task signInTask;

    public LinkCredentialListener(PhoneLoginFirebaseActivity activity, Task signInTask) {
        this.activity = activity;
        this.signInTask = signInTask;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            MainApplication.retrofit.create(ContentService.class).loginFirebase(((GetTokenResult) task.getResult()).getToken())
                    .enqueue(activity.binding.answer(activity.progressDialog, activity.binding::finish));
        } else {
            activity.progressDialog.a();
            // The error is keyed "otp", which LoginBinding's errors observer shows under the code
            // field.
            activity.viewModel.errors.setValue(Collections.singletonMap("otp", activity.getString(R.string.error_invalid_otp)));
        }
    }
}
