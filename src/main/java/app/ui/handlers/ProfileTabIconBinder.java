/*
 * Gives each profile tab an icon chosen by its position when TabLayoutMediator configures the
 * tabs.
 */
package app.ui.handlers;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.vfame.android.R;
import com.vfame.android.fragments.ProfileFragment;
import com.google.android.material.tabs.TabLayoutMediator;

public final class ProfileTabIconBinder implements TabLayoutMediator.TabConfigurationStrategy {
    public final ProfileFragment fragment;

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        Fragment fragment = this.fragment;
        Context context;
        int icon;
        // Position 0 gets the video library icon, 1 favorite, 2 book and 3 warning. Any other
        // position returns early, and this binder sets no icon for it.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return;
                    }
                    context = fragment.requireContext();
                    icon = R.drawable.ic_baseline_warning_24;
                } else {
                    context = fragment.requireContext();
                    icon = R.drawable.ic_baseline_book_24;
                }
            } else {
                context = fragment.requireContext();
                icon = R.drawable.ic_baseline_favorite_24;
            }
        } else {
            context = fragment.requireContext();
            icon = R.drawable.ic_baseline_video_library_24;
        }
        // requireContext throws if the fragment is not attached when the mediator configures tabs.
        tab.setIcon(context.getDrawable(icon));
    }

    public ProfileTabIconBinder(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }
}
