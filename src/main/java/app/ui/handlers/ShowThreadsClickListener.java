/*
 * Click handler on the notifications screen that goes to the message threads screen via
 * MainActivity's NavController.
 */
package app.ui.handlers;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.fragments.NotificationsFragment;

public final class ShowThreadsClickListener implements View.OnClickListener {
    public final NotificationsFragment fragment;

    public ShowThreadsClickListener(NotificationsFragment notificationsFragment) {
        this.fragment = notificationsFragment;
    }

    /**
     * ActionOnlyNavDirections carries no arguments. navigate throws if action_show_threads cannot
     * be reached from the current destination.
     */
    @Override
    public final void onClick(View view) {
        ((MainActivity) this.fragment.requireActivity()).getNavController().navigate(new ActionOnlyNavDirections(R.id.action_show_threads));
    }
}
