// Stand-in for the over-scroll decoration helper: not drawn.
package me.everything.android.ui.overscroll;

import androidx.recyclerview.widget.RecyclerView;

public class OverScrollDecoratorHelper {
    public static final int ORIENTATION_VERTICAL = 0;

    /**
     * Attaches nothing, whereas the library adds a bounce effect.
     */
    public static void setUpOverScroll(RecyclerView list, int orientation) {
    }
}
