package app.ui.handlers;

import android.app.AlertDialog;

import com.vfame.android.R;

import java.util.Arrays;
import java.util.Locale;

/**
 * Settings > locale: a dialog of the app's locales with the one in use checked. Tapping one
 * picks it (selectedLocale) and OpenAboutDialogListener saves and applies it when it changed.
 */
public final class LocaleClickAction implements f.i.a.d.c_2 {
    public final SettingsFragment fragment;

    public LocaleClickAction(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        String[] codes = fragment.getResources().getStringArray(R.array.locale_codes);
        // Falls back to the device language when no locale is saved.
        String current = f.u.a.g_2.prefs().getString("app_locale", Locale.getDefault().getLanguage());
        // Starts at the current locale, so closing without a tap counts as no change.
        fragment.selectedLocale = current;
        OpenAboutDialogListener done = new OpenAboutDialogListener(fragment, current);
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.locale_label)
                .setSingleChoiceItems(R.array.locale_names, Arrays.asList(codes).indexOf(current), (dialog, which) -> {
                    // Set before done runs, so it sees the new pick.
                    fragment.selectedLocale = codes[which];
                    done.onClick(dialog, which);
                })
                .show();
    }
}
