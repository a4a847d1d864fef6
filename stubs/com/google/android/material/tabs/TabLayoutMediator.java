// Stand-in for Material TabLayoutMediator under its real name (the mediator is f.p.b.e.z.e_2).
package com.google.android.material.tabs;

import androidx.viewpager2.widget.ViewPager2;

public class TabLayoutMediator extends f.p.b.e.z.e_2 {
    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 pager, TabConfigurationStrategy strategy) {
        super(tabLayout, pager, strategy);
    }

    public interface TabConfigurationStrategy extends f.p.b.e.z.e_2.b {
        void onConfigureTab(TabLayout.Tab tab, int position);

        @Override
        default void a(TabLayout.Tab tab, int position) {
            onConfigureTab(tab, position);
        }
    }
}
