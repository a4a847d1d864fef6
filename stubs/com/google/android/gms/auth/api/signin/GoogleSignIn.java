// Stand-in for Google Sign-In's GoogleSignIn: the account comes in the sign-in screen's result
// ("googleSignInAccount"); without one, reading the result fails with SIGN_IN_CANCELLED (12501).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignIn {
    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : (GoogleSignInAccount) data.getSerializableExtra("googleSignInAccount");
        return account != null ? Tasks.forResult(account) : Tasks.forException(new ApiException(12501));
    }
}
