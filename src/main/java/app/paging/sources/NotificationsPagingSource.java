package app.paging.sources;

import com.vfame.android.data.models.Notification;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

/** The notifications source under the name the list's owners use. */
public class NotificationsPagingSource extends NotificationsSource {
    /** Makes the sources; liveData holds the current one. */
    public static class Factory extends DataSource.Factory<Integer, Notification> {
        public final MutableLiveData<NotificationsPagingSource> liveData = new MutableLiveData<>();

        @Override
        public DataSource<Integer, Notification> create() {
            // This makes the subclass, so liveData can hold it. postValue publishes it after
            // create returns.
            NotificationsPagingSource source = new NotificationsPagingSource();
            liveData.postValue(source);
            return source;
        }
    }
}
