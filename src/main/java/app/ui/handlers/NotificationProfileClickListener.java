/*
 * Handles a tap on a notification's sender. It first runs the same onNotificationClicked handling
 * as the row, then opens that user's profile by id through the host MainActivity.
 */
package app.ui.handlers;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.Notification;
import com.vfame.android.fragments.NotificationsFragment;

public final class NotificationProfileClickListener implements View.OnClickListener {
    public NotificationProfileClickListener(NotificationsFragment.NotificationsAdapter adapterCallback,
                                            Notification notification) {
        this.adapterCallback = adapterCallback;
        this.notification = notification;
    }

    @Override
    public final void onClick(View view) {
        NotificationsFragment.onNotificationClicked(adapterCallback.this$0, notification);
        Fragment fragment = adapterCallback.this$0;
        // The notification must carry a user, or reading its id throws before any navigation
        // happens.
        int id = notification.user.id;
        ((MainActivity) fragment.requireActivity()).showProfile(id);
    }

    public final NotificationsFragment.NotificationsAdapter adapterCallback;
    public final Notification notification;
}
