/*
 * Opens the message screen for a thread when its row is clicked. The fragment comes from the
 * adapter's this$0 field and must be hosted by a MainActivity. The title is "@" plus thread.user's
 * username, so username demo gives "@demo". The thread id is passed as the second argument and
 * null as the third.
 */
package app.ui.handlers;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.MessagesDirections;

import com.vfame.android.activities.MainActivity;
import com.vfame.android.fragments.ThreadsFragment.ThreadsListOwner;

public final class ThreadClickListener implements android.view.View.OnClickListener {
  public final ThreadsListOwner adapter;

  public final com.vfame.android.data.models.Thread thread;

  @Override
  public final void onClick(View p1) {
    Fragment fragment = adapter.this$0;
    MainActivity activity = (MainActivity) fragment.requireActivity();
    String title = "@" + thread.user.username;
    int id = thread.id;
    MessagesDirections directions = new MessagesDirections(title, id, null);
    activity.getNavController().navigate(directions);
  }

  public ThreadClickListener(ThreadsListOwner adapter, com.vfame.android.data.models.Thread thread) {
    this.adapter = adapter;
    this.thread = thread;
  }
}
