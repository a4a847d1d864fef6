/*
 * When the observed challenge list is non-empty, this shows the discover screen's challenges
 * section and builds a ViewPager2 carousel. The carousel gets an adapter, a page change callback,
 * a margin page transformer and a worm dots indicator. The pager is kept in the fragment's pager
 * field. If a boolean resource enables it, the fragment's auto-scroll runnable is then posted to
 * its handler.
 */
package app.ui.handlers;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;
import com.vfame.android.R;
import com.vfame.android.fragments.DiscoverFragment;

import java.util.List;

public final class ChallengesListObserver implements Observer {
    public final DiscoverFragment fragment;

    public ChallengesListObserver(DiscoverFragment discoverFragment) {
        this.fragment = discoverFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DiscoverFragment discoverFragment = this.fragment;
        List list = (List) obj;
        // A null or empty list builds no pager and leaves the section's visibility as the layout
        // set it.
        if (list != null && !list.isEmpty()) {
            discoverFragment.getView().findViewById(R.id.challenges).setVisibility(View.VISIBLE);
            (discoverFragment.pager = (ViewPager2) discoverFragment.getView().findViewById(R.id.pager)).setAdapter(new DiscoverFragment.ChallengesAdapter(discoverFragment, list));
            discoverFragment.pager.setOffscreenPageLimit(1);
            float adjacentVisibility = discoverFragment.getResources().getDimension(R.dimen.viewpager_adjacent_visibility);
            float currentMargin = discoverFragment.getResources().getDimension(R.dimen.viewpager_current_margin);
            // The callback and the transformer share the current margin. getDimension returns it
            // as a float in pixels, already scaled for screen density.
            discoverFragment.pager.registerOnPageChangeCallback(new ChallengePageChangeCallback(discoverFragment, currentMargin));
            discoverFragment.pager.setPageTransformer(new MarginPageTransformer(adjacentVisibility, currentMargin));
            ((WormDotsIndicator) discoverFragment.getView().findViewById(R.id.indicator)).setViewPager2(discoverFragment.pager);
            if (discoverFragment.getResources().getBoolean(R.bool.challenges_auto_scroll)) {
                int interval = discoverFragment.getResources().getInteger(R.integer.challenges_auto_scroll_interval);
                // postDelayed reads the interval resource as milliseconds, and each call that
                // reaches here posts the runnable again.
                discoverFragment.handler.postDelayed(discoverFragment.autoScrollRunnable, interval);
            }
        }
    }
}
