package app.paging.sources;

import com.vfame.android.data.models.Notification;
import androidx.lifecycle.MutableLiveData;

/** The notifications source under the name the list's owners use. */
public class NotificationsPagingSource extends NotificationsSource {
    /** Makes the sources; liveData holds the current one. */
    public static class Factory extends d.y.e_2.a<Integer, Notification> {
        public final MutableLiveData<NotificationsPagingSource> liveData = new MutableLiveData<>();

        @Override
        public d.y.e_2<Integer, Notification> a() {
            NotificationsPagingSource source = new NotificationsPagingSource();
            liveData.postValue(source);
            return source;
        }
    }
}
