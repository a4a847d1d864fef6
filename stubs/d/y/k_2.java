// Stand-in for androidx.paging PagedListAdapter (obfuscated d.y.k_2); its differ is the inherited field a_4.
package d.y;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class k_2<T, VH extends RecyclerView.ViewHolder> extends PagedListAdapter<T, VH> {
    protected k_2(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }
}
