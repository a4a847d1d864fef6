/*
 * Handles a click by calling refresh() on the held fragment, whichever view was clicked.
 */
package app.ui.handlers;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener {
  public final ClipDetailFragment fragment;

  @Override
  public final void onClick(View p1) {
    fragment.refresh();
  }

  public RefreshClickListener(ClipDetailFragment fragment) {
    this.fragment = fragment;
  }
}
