// Stand-in for androidx DividerItemDecoration: a one-pixel gap after each item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int VERTICAL = RecyclerView.VERTICAL;
    private final int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Nothing is drawn in this gap here, unlike androidx, which paints the theme's list
        // divider.
        if (orientation == VERTICAL)
            outRect.bottom += 1;
        else
            outRect.right += 1;
    }
}
