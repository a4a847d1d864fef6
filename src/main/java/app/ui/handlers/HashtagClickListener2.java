/*
 * Opens the clip list for the fragment's challenge hashtag. The title is the hashtag with a
 * leading #, and the bundle carries a one-item "hashtags" list. The host activity must be a
 * MainActivity, or the cast throws.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.View;

import com.vfame.android.activities.MainActivity;

import java.util.ArrayList;

public final class HashtagClickListener2 implements View.OnClickListener {
  public final ChallengeFragment fragment;

  @Override
  public final void onClick(View p1) {
    ArrayList<String> hashtags = new ArrayList<>();
    hashtags.add(fragment.challenge.hashtag);
    Bundle bundle = new Bundle();
    bundle.putStringArrayList("hashtags", hashtags);
    ((MainActivity) fragment.requireActivity()).openClips("#" + fragment.challenge.hashtag, bundle);
  }

  public HashtagClickListener2(ChallengeFragment fragment) {
    this.fragment = fragment;
  }
}
