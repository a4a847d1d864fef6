// Stand-in for androidx PagedListAdapter: an adapter over the PagedList of its differ a_4.
package androidx.paging;

import androidx.recyclerview.widget.*;

public abstract class PagedListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final AsyncPagedListDiffer<T> a_4;

    protected PagedListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        a_4 = new AsyncPagedListDiffer<>(this, diffCallback);
    }

    public void submitList(PagedList<T> list) {
        a_4.d(list);
    }

    protected T getItem(int position) {
        return a_4.a(position);
    }

    @Override
    public int getItemCount() {
        return a_4.getItemCount();
    }
}
