/*
 * Retrofit callback for a notifications request that, on success, invalidates the fragment's
 * notifications paging source. Failures are ignored.
 */
package app.ui.handlers;

import app.paging.sources.NotificationsPagingSource;

import com.vfame.android.fragments.NotificationsFragment;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsCallback implements Callback<ResponseBody> {
    public final NotificationsFragment fragment;

    public NotificationsCallback(NotificationsFragment notificationsFragment) {
        this.fragment = notificationsFragment;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        NotificationsFragment notificationsFragment = this.fragment;
        if (response != null) {
            int code = response.code();
        }
        // isSuccessful is true only for a 2xx status. A null response or any other status leaves
        // the list unchanged.
        if (response != null && response.isSuccessful()) {
            // Reload the list so it reflects the change.
            NotificationsPagingSource notificationsPagingSource = (NotificationsPagingSource) notificationsFragment.viewModel.pagedList.liveData.getValue();
            // The source is null until the view model has created one, and in that case nothing is
            // invalidated.
            if (notificationsPagingSource != null) {
                notificationsPagingSource.invalidate();
            }
        }
    }
}
