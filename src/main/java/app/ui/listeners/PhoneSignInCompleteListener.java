/*
 * Handles the result of a Firebase phone sign-in for PhoneLoginFirebaseActivity. On success it
 * asks the signed-in user for an ID token and passes the sign-in task on to
 * LinkCredentialListener. On failure it calls a() on the activity's e_2 object and posts an "otp"
 * error.
 */
package app.ui.listeners;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.vfame.android.R;
import com.vfame.android.activities.PhoneLoginFirebaseActivity;

import java.util.HashMap;
import java.util.Map;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class PhoneSignInCompleteListener implements OnCompleteListener {
	public final PhoneLoginFirebaseActivity activity;

	public PhoneSignInCompleteListener(PhoneLoginFirebaseActivity activity) {
		this.activity = activity;
	}

	@Override public void onComplete(Task result) {
		if (result.isSuccessful()) {
			final FirebaseUser user = ((AuthResult) result.getResult()).getUser();
			// Passing false asks for the token without forcing a refresh. Binding the listener to
			// the activity detaches it when the activity stops.
			user.getIdToken(false)
				.addOnCompleteListener(activity, new LinkCredentialListener(activity, result));
		} else {
			// a() is called only when an e_2 object exists and its b() returns true.
			if (activity.progressDialog != null && activity.progressDialog.b())
				activity.progressDialog.a();

			// Sign in failed, display a message and update the UI
			final Throwable exception = result.getException();
			final Map<String, String> errorMap = new HashMap<>();
			// Every failure, whatever its exception, is reported as an invalid OTP under the "otp"
			// key.
			errorMap.put("otp", activity.getString(R.string.error_invalid_otp));
			activity.viewModel.errors.postValue(errorMap);
		}
	}
}
