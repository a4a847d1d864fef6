/*
 * Runnable that resizes a ViewPager2 to the height of one page view. It measures against the
 * view's current width, so the view must already be laid out.
 */
package app.ui.handlers;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewHeightSyncRunnable implements Runnable {
    public final View view;
    public final ViewPager2 pager;

    public ViewHeightSyncRunnable(View view, ViewPager2 viewPager2) {
        this.view = view;
        this.pager = viewPager2;
    }

    @Override
    public final void run() {
        ViewGroup viewGroup = this.pager;
        // Fit the pager's height to the measured height of the page.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, 0));
        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
        // The view is measured at its exact width with an unspecified height (mode 0), so it
        // reports its full content height. The params are reset only when that height differs,
        // which avoids a needless relayout.
        if (layoutParams.height != view.getMeasuredHeight()) {
            layoutParams.height = view.getMeasuredHeight();
            viewGroup.setLayoutParams(layoutParams);
        }
    }
}
