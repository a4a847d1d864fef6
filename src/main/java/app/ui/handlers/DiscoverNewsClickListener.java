package app.ui.handlers;

import android.view.View;

import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.fragments.DiscoverFragment;
import androidx.navigation.ActionOnlyNavDirections;

public final class DiscoverNewsClickListener implements View.OnClickListener {
    public final DiscoverFragment fragment;

    /**
     * Builds a new ActionOnlyNavDirections for action_show_news on every click and hands it to the
     * activity's nav controller.
     */
    @Override
    public final void onClick(View view) {
        ((MainActivity) fragment.requireActivity()).getNavController().navigate(new ActionOnlyNavDirections(R.id.action_show_news));
    }

    public DiscoverNewsClickListener(DiscoverFragment discoverFragment) {
        this.fragment = discoverFragment;
    }
}
