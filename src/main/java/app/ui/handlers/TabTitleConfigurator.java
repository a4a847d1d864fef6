package app.ui.handlers;

import com.google.android.material.tabs.TabLayout;
import com.vfame.android.R;

public final class TabTitleConfigurator implements f.p.b.e.z.e_2.b {

    public static final TabTitleConfigurator INSTANCE = new TabTitleConfigurator();

    @Override
    public final void a(final TabLayout.g_2 tab, final int position) {
        // Only position 0 is the following tab. Every other position, including any added later,
        // reads as for-you.
        tab.b(position == 0 ? R.string.following_label : R.string.for_you_label);
    }

}
