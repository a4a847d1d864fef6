package app.ui.handlers;

import com.vfame.android.fragments.NewsFragment;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

/** Passes each observed value on to the adapter. */
public final class ChangeObserver implements Observer {
  public final NewsFragment.NewsSectionOwner owner;

  @Override
  public final void onChanged(Object p1) {
    PagedListAdapter owner = this.owner;
    // Each value must be a PagedList, or the cast throws.
    PagedList state = (PagedList) p1;
    owner.submitList(state);
  }

  public ChangeObserver(NewsFragment.NewsSectionOwner owner) {
    this.owner = owner;
  }
}
