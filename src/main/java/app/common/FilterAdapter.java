/*
 * Shows one text row per VideoFilter constant, in declaration order, and reports a tapped row's
 * filter to the listener given at construction.
 */
package app.common;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Lists every VideoFilter by name; a tap hands the filter to the listener. */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {
    public final OnFilterSelectedListener listener;

    public FilterAdapter(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnFilterSelectedListener {
        void onFilterSelected(VideoFilter filter);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(TextView view) {
            super(view);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // The padding is in pixels, 24 on every side, since the row is built in code without a
        // layout.
        view.setPadding(24, 24, 24, 24);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The position indexes values(), so row 7 is EDGE_DETECTION and shows as "EDGE DETECTION"
        // once underscores become spaces.
        VideoFilter filter = VideoFilter.values()[position];
        ((TextView) holder.itemView).setText(filter.name().replace('_', ' '));
        holder.itemView.setOnClickListener(v -> listener.onFilterSelected(filter));
    }

    @Override
    public int getItemCount() {
        // Fourteen rows, one per constant; adding a constant adds a row.
        return VideoFilter.values().length;
    }
}
