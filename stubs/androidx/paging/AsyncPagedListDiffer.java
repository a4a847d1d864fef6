// Stand-in for androidx AsyncPagedListDiffer: a new list replaces the old one (no diff).
package androidx.paging;

import androidx.recyclerview.widget.*;

public class AsyncPagedListDiffer<T> {
    private final RecyclerView.Adapter<?> adapter;
    private final PagedList.Callback callback;
    private PagedList<T> list;

    public AsyncPagedListDiffer(RecyclerView.Adapter<?> adapter, DiffUtil.ItemCallback<T> diffCallback) {
        this.adapter = adapter;
        callback = adapter::notifyItemRangeInserted;
    }

    public void submitList(PagedList<T> newList) {
        if (newList == list)
            return;
        if (list != null)
            list.removeCallback(callback);
        list = newList;
        if (newList != null)
            newList.addCallback(callback);
        adapter.notifyDataSetChanged();
    }

    public T getItem(int index) {
        list.loadAround(index);
        return list.get(index);
    }

    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
