// Stand-in for Google Sign-In's account; the stand-ins never create one.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    public String getIdToken() {
        return null;
    }
}
