package app.ui.handlers;

import com.vfame.android.fragments.NewsFragment;
import androidx.lifecycle.Observer;

/** Passes each observed value on to the adapter. */
public final class ChangeObserver implements Observer {
  public final NewsFragment.NewsSectionOwner owner;

  @Override
  public final void onChanged(Object p1) {
    d.y.k_2 owner = this.owner;
    // Each value must be a d.y.j_2, or the cast throws.
    d.y.j_2 state = (d.y.j_2) p1;
    owner.a_4.d(state);
  }

  public ChangeObserver(NewsFragment.NewsSectionOwner owner) {
    this.owner = owner;
  }
}
