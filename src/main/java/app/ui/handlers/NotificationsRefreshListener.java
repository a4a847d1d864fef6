/*
 * Swipe-to-refresh handler on the notifications screen that reloads the list by invalidating the
 * view model's current notifications paging source.
 */
package app.ui.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.paging.sources.NotificationsPagingSource;

import com.vfame.android.fragments.NotificationsFragment;

public final class NotificationsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NotificationsFragment fragment;

    public NotificationsRefreshListener(NotificationsFragment notificationsFragment) {
        this.fragment = notificationsFragment;
    }

    @Override
    public final void onRefresh() {
        NotificationsPagingSource notificationsPagingSource = (NotificationsPagingSource) this.fragment.viewModel.pagedList.liveData.getValue();
        // Nothing happens while no source has been created yet. An invalidated source cannot load
        // again, so the paging library moves to a fresh one.
        if (notificationsPagingSource != null) {
            notificationsPagingSource.invalidate();
        }
    }
}
