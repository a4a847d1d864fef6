// Stand-in for androidx PagedListAdapter (obfuscated name).
package d.y;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.*;

public abstract class k_2<T, VH extends RecyclerView.ViewHolder> extends PagedListAdapter<T, VH> {
    protected k_2(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }
}
