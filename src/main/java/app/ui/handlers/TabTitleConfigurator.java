/*
 * Tab configuration strategy that titles position 0 with following_label and every other position
 * with for_you_label, so a third tab would also get for_you_label.
 */
package app.ui.handlers;

import com.google.android.material.tabs.TabLayout;
import com.vfame.android.R;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabTitleConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    public static final TabTitleConfigurator INSTANCE = new TabTitleConfigurator();

    @Override
    public final void onConfigureTab(final TabLayout.Tab tab, final int position) {
        tab.setText(position == 0 ? R.string.following_label : R.string.for_you_label);
    }

}
