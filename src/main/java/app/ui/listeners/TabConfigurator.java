/*
 * Tab labels for a TabLayoutMediator: position 0 is titled video_label, and every other position,
 * such as 1 or 2, is titled song_label.
 */
package app.ui.listeners;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.vfame.android.R;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public static final TabConfigurator instance = new TabConfigurator();

    @Override
    public final void onConfigureTab(final TabLayout.Tab tab, final int position) {
        tab.setText((position == 0) ? R.string.video_label : R.string.song_label);
    }
}
