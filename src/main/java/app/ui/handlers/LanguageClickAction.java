/*
 * Settings action whose a() callback starts LanguageActivity from the settings fragment's context.
 * requireContext throws if the fragment has detached.
 */
package app.ui.handlers;

import android.content.Intent;

import com.vfame.android.activities.LanguageActivity;

public final class LanguageClickAction implements f.i.a.d.c_2 {
    public final SettingsFragment fragment;

    public LanguageClickAction(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void a() {
        SettingsFragment settingsFragment = this.fragment;
        settingsFragment.startActivity(new Intent(settingsFragment.requireContext(), LanguageActivity.class));
    }
}
