/*
 * Click handler for a sign-in button in a bottom sheet. If policies are required and the checkbox
 * is unticked, it only shows a toast. Otherwise it collapses the sheet, builds an intent from the
 * activity's GoogleSignInClient and its GoogleSignInOptions, and starts it for a result. That
 * result returns to the activity under request code 60602.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;

public final class GoogleSignInClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final boolean requirePolicies;
    public final CheckBox policyCheckBox;
    public final BottomSheetBehavior sheetBehavior;

    public GoogleSignInClickListener(final MainActivity activity, final boolean requirePolicies, final CheckBox policyCheckBox, final BottomSheetBehavior sheetBehavior) {
        this.activity = activity;
        this.requirePolicies = requirePolicies;
        this.policyCheckBox = policyCheckBox;
        this.sheetBehavior = sheetBehavior;
    }

    @Override
    public final void onClick(final View v) {
        // The checkbox matters only when requirePolicies is true; when it is false, the checkbox
        // is not read at all.
        if (this.requirePolicies && !this.policyCheckBox.isChecked()) {
            Toast.makeText(activity, R.string.message_accept_policies, Toast.LENGTH_SHORT).show();
        } else {
            // The sheet is collapsed before the sign-in screen opens, so it is not left expanded
            // when the user returns.
            this.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            final GoogleSignInClient client = activity.googleSignInClient;
            final Context context = client.a_4;
            Intent intent;
            // Builds the sign-in intent for the client's sign-in mode
            switch (f.p.b.d.c.a.e.h_2.a_4[client.f() - 1]) {
                // This case takes the same intent as case 2 but replaces its action with the
                // APPAUTH sign-in action.
                case 1: {
                    final GoogleSignInOptions options = (GoogleSignInOptions) client.c;
                    f.p.b.d.c.a.e.c.g_2.a.a("getFallbackSignInIntent()");
                    intent = f.p.b.d.c.a.e.c.g_2.a(context, options);
                    intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    break;
                }
                // This case uses the returned intent as it is, without changing its action.
                case 2:
                    intent = f.p.b.d.c.a.e.c.g_2.a(context, (GoogleSignInOptions) client.c);
                    break;
                // Any other mapped value lands here and gets the NO_IMPL action, so intent is
                // assigned on every path before use.
                default: {
                    final GoogleSignInOptions options = (GoogleSignInOptions) client.c;
                    f.p.b.d.c.a.e.c.g_2.a.a("getNoImplementationSignInIntent()");
                    intent = f.p.b.d.c.a.e.c.g_2.a(context, options);
                    intent.setAction("com.google.android.gms.auth.NO_IMPL");
                    break;
                }
            }
            // The activity's result handling must check for this same request code to pick up the
            // sign-in outcome.
            activity.startActivityForResult(intent, 60602);
        }
    }
}
