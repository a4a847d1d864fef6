// Stand-in for the Facebook SDK's LoginManager activity-result callback.
package com.facebook.login;

import android.content.Intent;

public class m_2 implements com.facebook.internal.d_2.Callback {
    public final n_2 loginManager;

    public m_2(n_2 loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public boolean onActivityResult(int resultCode, Intent data) {
        // The stand-in FacebookActivity only cancels: nothing to sign in with.
        return true;
    }
}
