/*
 * Restyles the challenge pager of the discover fragment whenever a page is selected. It reads the
 * pager, handler and auto-scroll runnable straight from the fragment's fields, so the fragment
 * must have set them before the callback is registered.
 */
package app.ui.handlers;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.vfame.android.R;
import com.vfame.android.fragments.DiscoverFragment;

/**
 * On each challenge page shown: the page gets the current-page margin, the pager takes its height,
 * and the auto-scroll starts over from it.
 */
public final class ChallengePageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final DiscoverFragment fragment;
    public final float currentMargin;

    public ChallengePageChangeCallback(DiscoverFragment fragment, float currentMargin) {
        this.fragment = fragment;
        this.currentMargin = currentMargin;
    }

    @Override
    public void onPageSelected(int position) {
        ViewPager2 pager = fragment.pager;
        // position is not used; every direct child of the pager that is visible gets the padding.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getVisibility() == View.VISIBLE) {
                page.setPadding((int) currentMargin, 0, (int) currentMargin, 0);
                // Posted so the height sync runs after this callback returns, once the new padding
                // can take effect.
                pager.post(new ViewHeightSyncRunnable(page, pager));
            }
        }
        // Cancelling first keeps at most one auto-scroll pending, so any page change, manual or
        // automatic, restarts the full interval.
        fragment.handler.removeCallbacks(fragment.autoScrollRunnable);
        if (fragment.getResources().getBoolean(R.bool.challenges_auto_scroll))
            fragment.handler.postDelayed(fragment.autoScrollRunnable, fragment.getResources().getInteger(R.integer.challenges_auto_scroll_interval));
    }
}
