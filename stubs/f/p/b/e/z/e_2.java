// Stand-in for Material TabLayoutMediator: a() makes a tab per page and keeps tab and page in step.
package f.p.b.e.z;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class e_2 {
    private final TabLayout tabLayout;
    private final ViewPager2 pager;
    private final b strategy;

    public e_2(TabLayout tabLayout, ViewPager2 pager, b strategy) {
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.strategy = strategy;
    }

    // TabConfigurationStrategy: both overloads are called for every tab.
    public interface b {
        default void a(TabLayout.Tab tab, int position) {
        }

        default void a(TabLayout.g_2 tab, int position) {
        }
    }

    public void a() {
        populate();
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
            strategy.a(tab, i);
            strategy.a((TabLayout.g_2) tab, i);
            tabLayout.addTab(tab);
        }
        TabLayout.Tab current = tabLayout.getTabAt(currentItem);
        if (current != null) current.select();
    }
}
