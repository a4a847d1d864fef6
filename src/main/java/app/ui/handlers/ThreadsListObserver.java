package app.ui.handlers;

import androidx.lifecycle.Observer;

import com.vfame.android.fragments.ThreadsFragment;

/**
 * Forwards every emitted thread list to the owner unchanged.
 */
public final class ThreadsListObserver implements Observer<d.y.j_2> {
    public final ThreadsFragment.ThreadsListOwner owner;

    public ThreadsListObserver(ThreadsFragment.ThreadsListOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(d.y.j_2 threads) {
        owner.a_4.d(threads);
    }
}
