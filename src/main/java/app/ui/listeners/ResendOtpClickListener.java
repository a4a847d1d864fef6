/*
 * Passes a click straight to the activity's resendOtp method; the view itself is ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.vfame.android.activities.PhoneLoginFirebaseActivity;

public final class ResendOtpClickListener implements View.OnClickListener {
	public final PhoneLoginFirebaseActivity activity;

	public ResendOtpClickListener(PhoneLoginFirebaseActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) { activity.resendOtp(); }
}
