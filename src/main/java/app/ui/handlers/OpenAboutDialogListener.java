/*
 * Dialog button handler on the settings screen. It dismisses the dialog and then compares the
 * fragment's selectedLocale with the locale captured at construction. Only when the two differ
 * does it pass the selection to f.u.a.g_2.v under app_locale, call f.d0.a.a0.a.y with the context,
 * and open the about link through MainActivity.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;

public final class OpenAboutDialogListener implements DialogInterface.OnClickListener {

    public final SettingsFragment fragment;

    public final String locale;

    public OpenAboutDialogListener(SettingsFragment settingsFragment, String str) {
        this.fragment = settingsFragment;
        this.locale = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingsFragment settingsFragment = this.fragment;
        dialogInterface.dismiss();
        if (!TextUtils.equals(settingsFragment.selectedLocale, this.locale)) {
            f.u.a.g_2.v("app_locale", settingsFragment.selectedLocale);
            f.d0.a.a0.a.y(settingsFragment.requireContext());
            // path() replaces whatever path server_url had with links/about and keeps its scheme
            // and host.
            Uri uri = Uri.parse(settingsFragment.getString(R.string.server_url)).buildUpon().path("links/about").build();
            ((MainActivity) settingsFragment.requireActivity()).openLink(null, uri, false);
        }
    }
}
