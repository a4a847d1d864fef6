/*
 * When a() is invoked, it opens a mail composer addressed to the stored email through a SENDTO
 * intent with a mailto: URI.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

public final class MailToClickListener implements f.i.a.d.c_2 {

    public final SettingsFragment fragment;

    public final String email;

    public MailToClickListener(SettingsFragment settingsFragment, String str) {
        this.fragment = settingsFragment;
        this.email = str;
    }

    @Override
    public final void a() {
        Fragment fragment = this.fragment;
        Intent intent = new Intent("android.intent.action.SENDTO");
        // The address is appended to mailto: without escaping, and startActivity throws
        // ActivityNotFoundException if no app handles SENDTO.
        intent.setData(Uri.parse("mailto:" + this.email));
        fragment.startActivity(intent);
    }
}
