package app.ui.handlers;

import com.vfame.android.fragments.ProfileFragment;
import androidx.lifecycle.Observer;

public final class ListRefreshObserver implements Observer {

    public final ProfileFragment.ClipAdapter target;

    public ListRefreshObserver(final ProfileFragment.ClipAdapter target) {
        this.target = target;
    }

    @Override
    public final void onChanged(final Object collection) {
        // Each emitted value goes to the adapter unchanged. Any other type throws
        // ClassCastException.
        target.a_4.d((d.y.j_2) collection);
    }
}
