package app.ui.handlers;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the margins for a ViewPager2 page transformer.
 */
public final class MarginPageTransformer implements ViewPager2.g_2 {
    public final float startMargin, endMargin;

    public MarginPageTransformer(float startMargin, float endMargin) {
        this.startMargin = startMargin;
        this.endMargin = endMargin;
    }
}
