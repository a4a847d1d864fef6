package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.vfame.android.activities.SongPickerActivity;

public final class SongPickerObserver implements Observer {

    public final SongPickerActivity.Host host;

    public SongPickerObserver(SongPickerActivity.Host host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object it) {
        // The emitted value must be a d.y.j_2. Any other type throws ClassCastException.
        d.y.j_2 list = (d.y.j_2) it;
        this.host.a_4.d(list);
    }
}
