package app.paging.sources;

import com.vfame.android.data.models.Notification;
import com.vfame.android.data.models.Wrappers;

import app.paging.sources.api.ContentService;
import retrofit2.Call;

/** Pages of the signed-in user's notifications, newest first (made as NotificationsPagingSource). */
public class NotificationsSource extends PagedSource<Notification> {
    @Override
    Call<Wrappers.Paginated<Notification>> page(ContentService api, int page) {
        return api.getNotifications(page);
    }
}
