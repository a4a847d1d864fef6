// Stand-in for Google Sign-In's internal helper that builds the sign-in screen's intent.
package f.p.b.d.c.a.e.c;

import android.content.*;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public class g_2 {
    public static Intent a(Context context, GoogleSignInOptions options) {
        // Options are dropped; the real helper adds them as extras.
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setClass(context, SignInHubActivity.class);
    }

    public static class a {
        public static void a(String message) {
            Log.d("GoogleSignInCommon", message);
        }
    }
}
