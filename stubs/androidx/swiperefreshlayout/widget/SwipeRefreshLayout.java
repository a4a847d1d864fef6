// Stand-in for androidx SwipeRefreshLayout: a pull down from the top calls the listener.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY = -1;

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pulled(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pulled(event) || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    private boolean pulled(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            boolean atTop = getChildCount() == 0 || !getChildAt(0).canScrollVertically(-1);
            downY = atTop ? event.getY() : -1;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && downY >= 0 && !refreshing
                && event.getY() - downY > 100) {
            // A fixed 100 pixels of drag starts a refresh and no spinner is drawn, while the
            // library uses a density-scaled distance and draws one.
            downY = -1;
            refreshing = true;
            if (listener != null)
                listener.onRefresh();
            return true;
        }
        return false;
    }
}
