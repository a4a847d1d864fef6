/*
 * Back-control handler for the news screen: a click casts the host activity to MainActivity and
 * calls its navigateBack.
 */
package app.ui.handlers;

import android.view.View;

import com.vfame.android.activities.MainActivity;
import com.vfame.android.fragments.NewsFragment;

public final class NewsBackClickListener implements View.OnClickListener {

    public final NewsFragment fragment;

    public NewsBackClickListener(NewsFragment newsFragment) {
        this.fragment = newsFragment;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) this.fragment.requireActivity()).navigateBack();
    }
}
