// Stand-in for WormDotsIndicator: no dots are drawn.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public class WormDotsIndicator extends FrameLayout {
    public WormDotsIndicator(Context context) {
        super(context);
    }

    public WormDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The pager is ignored, never bound.
     */
    public void setViewPager2(ViewPager2 pager) {
    }
}
