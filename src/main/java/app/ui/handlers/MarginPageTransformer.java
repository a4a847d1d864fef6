package app.ui.handlers;

import android.view.View;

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

    /** Pulls the neighbours in by both margins, so their edges show beside the current page. */
    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(-(startMargin + endMargin) * position);
    }
}
