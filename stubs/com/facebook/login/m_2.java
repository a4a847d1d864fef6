// Stand-in for the Facebook SDK's LoginManager activity-result callback.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;

public class m_2 implements com.facebook.internal.CallbackManagerImpl.Callback {
    public m_2(LoginManager loginManager) {
    }

    @Override
    public boolean onActivityResult(int resultCode, Intent data) {
        AccessToken.setCurrentAccessToken(resultCode == Activity.RESULT_OK && data != null ? (AccessToken) data.getSerializableExtra("access_token") : null);
        return true;
    }
}
