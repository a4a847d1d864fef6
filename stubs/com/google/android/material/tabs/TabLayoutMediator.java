// Stand-in for Material TabLayoutMediator: attach() makes a tab per page and keeps tab and page in step.
package com.google.android.material.tabs;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class TabLayoutMediator {
    private final TabLayout tabLayout;
    private final ViewPager2 pager;
    private final TabConfigurationStrategy strategy;

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 pager, TabConfigurationStrategy strategy) {
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.strategy = strategy;
    }

    public interface TabConfigurationStrategy {
        void onConfigureTab(TabLayout.Tab tab, int position);
    }

    public void attach() {
        populate();
        // Only onChanged repopulates here; Material's mediator also repopulates on item range
        // inserts, removals, moves and changes.
        pager.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                populate();
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                if (tab != null) tab.select();
            }
        });
        tabLayout.addOnTabSelectedListener(tab -> pager.setCurrentItem(tab.getPosition()));
    }

    private void populate() {
        int currentItem = pager.getCurrentItem();
        tabLayout.removeAllTabs();
        for (int i = 0; i < pager.getAdapter().getItemCount(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            strategy.onConfigureTab(tab, i);
            tabLayout.addTab(tab);
        }
        TabLayout.Tab current = tabLayout.getTabAt(currentItem);
        if (current != null) current.select();
    }
}
