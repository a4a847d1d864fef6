// Stand-in for Google Sign-In's client. There are no Play services here, so its sign-in mode is
// "no implementation" (3): the sign-in screen it opens cancels unless answered.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    public final Context a_4;
    /** The options (real Api.ApiOptions). */
    public final Object c;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.a_4 = context;
        this.c = options;
    }

    /** Sign-in mode, 1-based: 1 fallback, 2 Play services, 3 none. */
    public int f() {
        return 3;
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
