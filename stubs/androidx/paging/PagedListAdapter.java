// Stand-in for androidx PagedListAdapter: an adapter over the PagedList of its differ.
package androidx.paging;

import androidx.recyclerview.widget.*;

public abstract class PagedListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final AsyncPagedListDiffer<T> differ;

    protected PagedListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        differ = new AsyncPagedListDiffer<>(this, diffCallback);
    }

    public void submitList(PagedList<T> list) {
        differ.submitList(list);
    }

    protected T getItem(int position) {
        return differ.getItem(position);
    }

    @Override
    public int getItemCount() {
        return differ.getItemCount();
    }
}
