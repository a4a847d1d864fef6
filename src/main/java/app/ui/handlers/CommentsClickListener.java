/*
 * Handles a click by calling retry() on the comments fragment's view model; which view was clicked
 * is ignored.
 */
package app.ui.handlers;

import android.view.View;

import com.vfame.android.fragments.CommentsFragment;

public final class CommentsClickListener implements View.OnClickListener {
  public final CommentsFragment fragment;

  @Override
  public final void onClick(View p1) {
    fragment.viewModel.retry();
  }

  public CommentsClickListener(CommentsFragment fragment) {
    this.fragment = fragment;
  }
}
