// Stand-in for androidx RecyclerView: no recycling, a bound holder per item in a LinearLayout.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.*;
import android.widget.*;

import java.util.*;

@SuppressWarnings("unchecked")
public class RecyclerView extends ScrollView {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final LinearLayout content;
    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<ViewHolder> holders = new ArrayList<>();
    private boolean building, dirty;
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            if (building || start != holders.size())
                rebuild();
            else
                for (int i = start; i < start + count; i++)
                    addItem(i);
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
            clear();
        }
        this.adapter = adapter;
        if (adapter != null)
            adapter.registerAdapterDataObserver(observer);
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        rebuild();
    }

    private void rebuild() {
        if (building) {
            dirty = true;
            return;
        }
        clear();
        boolean horizontal = layoutManager instanceof LinearLayoutManager l && !(l instanceof GridLayoutManager) && l.orientation == HORIZONTAL;
        content.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        if (adapter == null)
            return;
        building = true;
        // Every item is created and bound at once, unlike the library, which binds only the items
        // in view and reuses holders.
        for (int i = 0; i < adapter.getItemCount(); i++)
            addItem(i);
        building = false;
        if (dirty) {
            dirty = false;
            rebuild();
        }
    }

    private void clear() {
        content.removeAllViews();
        for (ViewHolder holder : holders)
            adapter.onViewRecycled(holder);
        holders.clear();
    }

    private void addItem(int position) {
        // viewType is always 0 here, while the library passes getItemViewType(position).
        ViewHolder holder = adapter.onCreateViewHolder(this, 0);
        View view = holder.itemView;
        LinearLayout.LayoutParams lp = view.getLayoutParams() instanceof MarginLayoutParams
                ? new LinearLayout.LayoutParams((MarginLayoutParams) view.getLayoutParams())
                : new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        Rect offsets = new Rect();
        // The Rect is not reset between decorations, unlike the library, which zeroes it for each
        // decoration and sums the results.
        for (ItemDecoration decoration : decorations)
            decoration.getItemOffsets(offsets, view, this, new State());
        lp.setMargins(lp.leftMargin + offsets.left, lp.topMargin + offsets.top,
                lp.rightMargin + offsets.right, lp.bottomMargin + offsets.bottom);
        LinearLayout parent = content;
        if (layoutManager instanceof GridLayoutManager g) {
            int span = g.spanCount;
            if (position % span == 0) {
                LinearLayout row = new LinearLayout(getContext());
                row.setWeightSum(span);
                content.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            parent = (LinearLayout) content.getChildAt(content.getChildCount() - 1);
            lp.width = 0;
            lp.weight = 1;
        }
        holders.add(holder);
        // Added before binding: a page hosting a fragment needs its container attached.
        parent.addView(view, lp);
        adapter.onBindViewHolder(holder, position);
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public void onViewRecycled(VH holder) {
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(observers))
                o.onChanged();
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int start, int count) {
            for (AdapterDataObserver o : new ArrayList<>(observers))
                o.onItemRangeInserted(start, count);
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        /**
         * Falls back to onChanged here, while the library's default does nothing.
         */
        public void onItemRangeInserted(int start, int count) {
            onChanged();
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    public static class State {
    }
}
