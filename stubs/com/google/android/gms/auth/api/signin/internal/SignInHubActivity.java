// Stand-in for Google Sign-In's sign-in screen: no Play services, so on its own it ends at once
// with RESULT_CANCELED (a test may answer the request with an account instead).
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
