/*
 * Hosts two feed pages in a swipeable pager with tabs, one PlayerSliderFragment per feed, each
 * told by its "feed" argument which feed it plays. The adapter records every page fragment it
 * creates in a local array, and the page-change callback reads that array to tell each page
 * whether it is now the one on screen. After the tab mediator is attached, the pager jumps to the
 * second feed.
 */
package com.vfame.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.vfame.android.R;

import app.ui.handlers.TabTitleConfigurator;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * The home feed: the Following and For you tabs, each a player of its feed; For you shows first.
 */
public class PlayerTabsFragment extends Fragment {
    /**
     * The order is the page order: position 0 is "following" and position 1 is "for_you", which
     * the setCurrentItem(1) call below relies on.
     */
    private static final String[] FEEDS = {"following", "for_you"};
    private ViewPager2 pager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_player_tabs, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlayerSliderFragment[] feeds = new PlayerSliderFragment[FEEDS.length];
        pager = view.findViewById(R.id.pager);
        pager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                Bundle args = new Bundle();
                args.putString("feed", FEEDS[position]);
                // Kept so onPageSelected can reach the page; if the adapter recreates a page, the
                // newer fragment replaces the older entry.
                feeds[position] = new PlayerSliderFragment();
                feeds[position].setArguments(args);
                return feeds[position];
            }

            @Override
            public int getItemCount() {
                return FEEDS.length;
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Every created page hears either true or false. For example, selecting position 1
                // sends false to page 0 and true to page 1. Entries still null belong to pages not
                // yet created and are skipped.
                for (int i = 0; i < feeds.length; i++)
                    if (feeds[i] != null)
                        feeds[i].onVisibilityChanged(i == position);
            }
        });
        new TabLayoutMediator(view.findViewById(R.id.tabs), pager, TabTitleConfigurator.INSTANCE).attach();
        // The false argument skips the scroll animation.
        pager.setCurrentItem(1, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the adapter from the pager so the FragmentStateAdapter is detached from the view
        // being destroyed.
        pager.setAdapter(null);
    }
}
