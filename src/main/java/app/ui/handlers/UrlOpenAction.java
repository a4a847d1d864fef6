/*
 * Settings action that opens the url given at construction through an ACTION_VIEW intent.
 * Uri.parse does not validate the string, and startActivity throws ActivityNotFoundException if no
 * app can handle it.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

public final class UrlOpenAction implements f.i.a.d.c_2 {
    public final SettingsFragment fragment;
    public final String url;

    @Override
    public final void a() {
        Fragment fragment = this.fragment;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        fragment.startActivity(intent);
    }

    public UrlOpenAction(SettingsFragment settingsFragment, String str) {
        this.fragment = settingsFragment;
        this.url = str;
    }
}
