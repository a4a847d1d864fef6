package app.ui.handlers;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

public final class ForwardingObserver implements Observer {

    public final StickerPickerFragment.Holder holder;

    public ForwardingObserver(StickerPickerFragment.Holder holder) {
        this.holder = holder;
    }

    @Override
    public final void onChanged(Object obj) {
        PagedListAdapter adapter = this.holder;
        // Any emitted value that is not a PagedList throws ClassCastException at this cast.
        adapter.submitList((PagedList) obj);
    }
}
