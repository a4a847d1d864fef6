/*
 * Click handler for a notification row. It passes the row's notification and the adapter's owning
 * fragment to NotificationsFragment.onNotificationClicked and does nothing else. The profile
 * listener, by contrast, also opens the sender's profile.
 */
package app.ui.handlers;

import android.view.View;

import com.vfame.android.data.models.Notification;
import com.vfame.android.fragments.NotificationsFragment;

public final class NotificationDeleteClickListener implements View.OnClickListener {
    public NotificationDeleteClickListener(NotificationsFragment.NotificationsAdapter adapterCallback,
                                           Notification notification) {
        this.adapterCallback = adapterCallback;
        this.notification = notification;
    }

    @Override
    public final void onClick(View view) {
        NotificationsFragment.onNotificationClicked(adapterCallback.this$0, notification);
    }

    public final NotificationsFragment.NotificationsAdapter adapterCallback;
    public final Notification notification;
}
