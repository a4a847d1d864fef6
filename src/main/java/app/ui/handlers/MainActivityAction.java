/*
 * Settings action whose a() callback casts the fragment's activity to MainActivity and calls
 * logout. requireActivity throws if the fragment is detached.
 */
package app.ui.handlers;

import com.vfame.android.activities.MainActivity;

/**
 * Settings' Log out row: logs out.
 */
public final class MainActivityAction implements f.i.a.d.c_2 {
    public final SettingsFragment fragment;

    public MainActivityAction(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void a() {
        ((MainActivity) this.fragment.requireActivity()).logout();
    }
}
