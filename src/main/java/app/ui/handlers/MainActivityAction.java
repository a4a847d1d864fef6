package app.ui.handlers;

import com.vfame.android.activities.MainActivity;

/**
 * Settings action that restarts the main activity.
 */
public final class MainActivityAction implements f.i.a.d.c_2 {
    public final SettingsFragment fragment;

    public MainActivityAction(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void a() {
        ((MainActivity) this.fragment.requireActivity()).restart();
    }
}
