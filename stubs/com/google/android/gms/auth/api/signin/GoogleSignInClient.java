// Stand-in for GoogleSignInClient: no Play services, so the sign-in mode is "no implementation" (3).
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import com.google.android.gms.tasks.*;

public class GoogleSignInClient {
    public final Context a_4;
    public final Object c;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.a_4 = context;
        this.c = options;
    }

    public int f() {
        return 3;
    }

    /**
     * Signs nothing out here; it just succeeds.
     */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
