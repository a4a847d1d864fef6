// Stand-in for androidx LinearLayoutManager: items stacked vertically or horizontally.
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Ignores reverseLayout, which the library honors.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public final int orientation;

    public LinearLayoutManager(Context context) {
        this(context, RecyclerView.VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
