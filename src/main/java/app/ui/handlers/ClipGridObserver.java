/*
 * Passes each new paged list of clips from LiveData to the clip grid adapter, whose submitList
 * diffs it against the current list.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.vfame.android.fragments.ClipGridFragment;

public final class ClipGridObserver implements Observer {
    public final ClipGridFragment.ClipGridAdapter adapter;

    public ClipGridObserver(ClipGridFragment.ClipGridAdapter clipGridAdapter) {
        this.adapter = clipGridAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        this.adapter.submitList((PagedList) obj);
    }
}
