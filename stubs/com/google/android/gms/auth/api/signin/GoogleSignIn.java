// Stand-in for GoogleSignIn: the account is the result's "googleSignInAccount", else 12501 (cancelled).
package com.google.android.gms.auth.api.signin;

import android.content.*;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.*;

public class GoogleSignIn {
    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : (GoogleSignInAccount) data.getSerializableExtra("googleSignInAccount");
        return account != null ? Tasks.forResult(account) : Tasks.forException(new ApiException(12501));
    }
}
