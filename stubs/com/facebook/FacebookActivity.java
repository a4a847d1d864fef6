// Stand-in for the Facebook SDK's login activity: Facebook sign-in is not available here, so on its
// own it ends at once with RESULT_CANCELED (a test may answer the request with an AccessToken).
package com.facebook;

import android.app.Activity;
import android.os.Bundle;

public class FacebookActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
