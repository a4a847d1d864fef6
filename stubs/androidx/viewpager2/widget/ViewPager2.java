// Stand-in for androidx ViewPager2: shows the current page's holder view, tells page callbacks.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.*;

@SuppressWarnings("unchecked")
public class ViewPager2 extends FrameLayout {
    public static final int ORIENTATION_VERTICAL = 1;

    private RecyclerView.Adapter adapter;
    private final Map<Integer, RecyclerView.ViewHolder> pages = new HashMap<>();
    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    /**
     * offscreenLimit starts at 1, where the library's default is -1.
     */
    private int current, selected = -1, offscreenLimit = 1;
    private g_2 transformer;
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            clear();
            show();
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            if (start <= current)
                onChanged();
            else
                show();
        }
    };

    public ViewPager2(Context context) {
        super(context);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface g_2 {
        void transformPage(View page, float position);
    }

    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
            clear();
        }
        this.adapter = adapter;
        current = 0;
        selected = -1;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            show();
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored and the page changes at once, while the library animates when it is
     * true.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter != null && adapter.getItemCount() > 0) {
            current = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
            show();
        }
    }

    public int getCurrentItem() {
        return current;
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenLimit = limit;
    }

    /**
     * Orientation is ignored, while the library lays out and swipes pages along it.
     */
    public void setOrientation(int orientation) {
    }

    public void setPageTransformer(g_2 transformer) {
        this.transformer = transformer;
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    private void clear() {
        removeAllViews();
        for (RecyclerView.ViewHolder page : pages.values())
            adapter.onViewRecycled(page);
        pages.clear();
    }

    // Pages are made when first shown and kept, hidden, within the offscreen limit.
    private void show() {
        int count = adapter.getItemCount();
        if (count == 0)
            return;
        current = Math.min(current, count - 1);
        RecyclerView.ViewHolder page = pages.get(current);
        if (page == null) {
            page = adapter.onCreateViewHolder(this, 0);
            pages.put(current, page);
            addView(page.itemView);
            adapter.onBindViewHolder(page, current);
        }
        for (Integer position : new ArrayList<>(pages.keySet())) {
            View view = pages.get(position).itemView;
            if (Math.abs(position - current) > Math.max(1, offscreenLimit)) {
                removeView(view);
                adapter.onViewRecycled(pages.remove(position));
            } else {
                view.setVisibility(position == current ? VISIBLE : GONE);
            }
        }
        if (adapter instanceof FragmentStateAdapter)
            ((FragmentStateAdapter) adapter).onPageShown(page);
        if (transformer != null)
            transformer.transformPage(page.itemView, 0f);
        if (selected != current) {
            selected = current;
            for (OnPageChangeCallback callback : new ArrayList<>(callbacks))
                callback.onPageSelected(current);
        }
    }
}
