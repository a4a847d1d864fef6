// Stand-in for androidx GridLayoutManager: items in rows of spanCount.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // Clamped to 1; the real one throws below 1.
        this.spanCount = Math.max(1, spanCount);
    }
}
