// Stand-in for androidx.paging AsyncPagedListDiffer: the adapter's current PagedList; d = submitList, a = getItem.
package androidx.paging;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public class AsyncPagedListDiffer<T> {
    private final RecyclerView.Adapter<?> adapter;
    private final PagedList.Callback callback;
    private PagedList<T> list;

    public AsyncPagedListDiffer(RecyclerView.Adapter<?> adapter, DiffUtil.ItemCallback<T> diffCallback) {
        this.adapter = adapter;
        callback = adapter::notifyItemRangeInserted;
    }

    /** submitList: a new list is shown whole (no item diff). */
    public void d(PagedList<T> newList) {
        if (newList == list)
            return;
        if (list != null)
            list.removeCallback(callback);
        list = newList;
        if (newList != null)
            newList.addCallback(callback);
        adapter.notifyDataSetChanged();
    }

    /** getItem: also lets the list load its next page when the item is near the end. */
    public T a(int index) {
        list.loadAround(index);
        return list.get(index);
    }

    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
