/*
 * Login click handler. When policy acceptance is required and the box is unchecked, it shows a
 * toast and stops. Otherwise it collapses the sheet and starts the login screen for the referrer
 * held in the view model, picked by a string resource. The caller's result arrives through the
 * given request code.
 */
package app.ui.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.activities.PhoneLoginFirebaseActivity;
import com.vfame.android.activities.PhoneLoginServerActivity;

/**
 * Handles the login click: validates policy acceptance and starts the SMS
 * login activity for the configured provider (server or Firebase).
 */
public final class LoginButtonListener implements View.OnClickListener
{
	public final MainActivity activity;
	/**
	 * Fixed at construction; when false the checkbox is never read.
	 */
	public final boolean acceptPolicies;
	public final CheckBox policyCheckBox;
	public final BottomSheetBehavior sheetBehavior;

	public LoginButtonListener(MainActivity activity, boolean acceptPolicies, CheckBox policyCheckBox,
	                           BottomSheetBehavior sheetBehavior)
	{
		this.activity = activity;
		this.acceptPolicies = acceptPolicies;
		this.policyCheckBox = policyCheckBox;
		this.sheetBehavior = sheetBehavior;
	}

	@Override
	public void onClick(final View v)
	{
		final boolean acceptPolicies = this.acceptPolicies;

		// The sheet stays open on this early return, so the user can tick the box and retry.
		if (acceptPolicies && !policyCheckBox.isChecked())
		{
			Toast.makeText(activity, R.string.message_accept_policies, Toast.LENGTH_SHORT).show();
			return;
		}

		// collapse the sheet
		sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
		Intent loginIntent;
		// Only the exact resource value "firebase" picks the Firebase screen; any other value,
		// including an empty one, falls back to the server screen.
		if (TextUtils.equals(activity.getString(R.string.sms_login_service), "firebase"))
			loginIntent = new Intent(activity, PhoneLoginFirebaseActivity.class);
		else
			loginIntent = new Intent(activity, PhoneLoginServerActivity.class);
		// The referrer is forwarded as is; a null value is still put as the extra.
		loginIntent.putExtra("referrer", activity.viewModel.referrer);
		// request code for the SMS login result
		activity.startActivityForResult(loginIntent, 60603);
	}
}
