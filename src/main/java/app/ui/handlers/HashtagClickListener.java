/*
 * Opens the clip list for a tapped hashtag. The tag's name goes into a one-element list under the
 * "hashtags" key, and the host MainActivity opens clips titled "#" plus the name; for example,
 * "music" gives the title "#music".
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.Hashtag;

import java.util.ArrayList;

public final class HashtagClickListener implements View.OnClickListener {
    public HashtagClickListener(HashtagsFragment.HashtagsAdapter adapterCallback,
                                Hashtag hashtag) {
        this.adapterCallback = adapterCallback;
        this.hashtag = hashtag;
    }

    @Override
    public final void onClick(View view) {
        // this$0 is the fragment that owns the adapter, and it must be attached to a MainActivity
        // for the cast below.
        Fragment fragment = adapterCallback.this$0;
        String name = hashtag.name;
        ArrayList<String> list = new ArrayList<>();
        list.add(name);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("hashtags", list);
        ((MainActivity) fragment.requireActivity()).openClips("#" + name, bundle);
    }

    public final HashtagsFragment.HashtagsAdapter adapterCallback;
    public final Hashtag hashtag;
}
