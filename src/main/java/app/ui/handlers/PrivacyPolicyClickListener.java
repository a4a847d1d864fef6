/*
 * Opens the privacy policy address from the link_privacy_policy string in whatever app handles
 * ACTION_VIEW. If no app can handle it, startActivity throws ActivityNotFoundException.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;

import com.vfame.android.R;

public final class PrivacyPolicyClickListener implements f.i.a.d.c_2 {
    public PrivacyPolicyClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(fragment.getString(R.string.link_privacy_policy)));
        fragment.startActivity(intent);
    }

    public final SettingsFragment fragment;
}
