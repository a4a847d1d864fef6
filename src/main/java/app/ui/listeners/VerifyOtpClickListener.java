/*
 * Checks the OTP entered on PhoneLoginFirebaseActivity and, when it is present, signs in with a
 * phone credential.
 */
package app.ui.listeners;

import android.text.TextUtils;
import android.view.View;

import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.vfame.android.R;
import com.vfame.android.activities.PhoneLoginFirebaseActivity;

import java.util.HashMap;
import java.util.Map;

public final class VerifyOtpClickListener implements View.OnClickListener {
	public final PhoneLoginFirebaseActivity activity;

	public VerifyOtpClickListener(PhoneLoginFirebaseActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		// Earlier errors are cleared before checking, so an old message does not stay on screen
		// after a valid attempt.
		activity.viewModel.errors.postValue(null);
		final Map<String, String> errorMap = new HashMap<>();
		// Check that an OTP was entered.
		if (TextUtils.isEmpty(activity.viewModel.otp)) {
			errorMap.put("otp", activity.getString(R.string.error_field_required));
		}

		// Errors are collected in a map and posted together. With no errors, a credential is built
		// from the stored verificationId and the OTP and passed to signIn. For example, an empty
		// OTP posts "otp" mapped to the field-required message, and no sign-in is attempted.
		if (errorMap.isEmpty()) {
			final PhoneAuthCredential credential =
				PhoneAuthProvider.getCredential(activity.verificationId, activity.viewModel.otp);
			activity.signIn(credential);
		} else {
			activity.viewModel.errors.postValue(errorMap);
		}
	}
}
