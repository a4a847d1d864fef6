package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.vfame.android.activities.SongPickerActivity;
import androidx.paging.PagedList;

public final class SongPickerObserver implements Observer {

    public final SongPickerActivity.Host host;

    public SongPickerObserver(SongPickerActivity.Host host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object it) {
        // The emitted value must be a PagedList. Any other type throws ClassCastException.
        PagedList list = (PagedList) it;
        this.host.submitList(list);
    }
}
