/*
 * Retrofit callback for a messages request. On a successful response, it invalidates the paging
 * source held by the fragment's view model and sets adapter.cleared. A failure or an unsuccessful
 * status changes nothing.
 */
package app.ui.handlers;

import com.vfame.android.fragments.MessagesFragment;

import app.paging.sources.MessageListHolder;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.paging.DataSource;

public class MessagesLoadCallback implements Callback<ResponseBody> {
    public final MessagesFragment fragment;

    public MessagesLoadCallback(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response != null) {
            int code = response.code();
        }
        // Runs only on a non-null response that isSuccessful(): the current source is invalidated
        // if one exists.
        if (response != null && response.isSuccessful()) {
            // The source LiveData may hold null before any source has been made, hence the check.
            // Invalidating a DataSource makes the paging library build a fresh one.
            DataSource source = (MessageListHolder) this.fragment.viewModel.sourceFactory.source.getValue();
            if (source != null) {
                source.invalidate();
            }
            // cleared is set even when no source existed to invalidate.
            this.fragment.adapter.cleared = true;
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
    }
}
