package app.ui.handlers;

import com.vfame.android.fragments.FollowersFragment;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The answer to a follow from the followers list; the row already shows the follow. */
public class FollowCallback implements Callback<ResponseBody> {
    /**
     * The fragment is not kept; neither answer changes the list.
     */
    public FollowCallback(FollowersFragment fragment) {
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    }

    /**
     * A failed follow is not undone, so the row keeps showing it.
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
    }
}
