/*
 * Handles the server's answer to a gift redemption made from GiftsFragment. Both paths first call
 * a() on the given progress object. On success it posts a GiftRedeemedEvent on the default
 * EventBus for its subscribers and toasts a confirmation. On an error status it toasts the
 * "message" field of the error body.
 */
package app.ui.handlers;

import android.widget.Toast;

import com.vfame.android.R;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import app.events.GiftRedeemedEvent;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The answer to a redeem: the gifts (and redemptions) reload, or the server's reason shows. */
public final class GiftClaimCallback implements Callback<ResponseBody> {
    public final GiftsFragment fragment;
    public final f.u.a.e_2 progressDialog;

    public GiftClaimCallback(GiftsFragment fragment, f.u.a.e_2 progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        progressDialog.a();
        if (response.isSuccessful()) {
            EventBus.getDefault().post(new GiftRedeemedEvent());
            toast(fragment.getString(R.string.message_redemption_requested));
        } else {
            String message;
            try {
                // Any failure here falls back to the generic unknown-error text: no error body, a
                // body that isn't JSON, or no "message" key.
                message = new JSONObject(response.errorBody().string()).getString("message");
            } catch (Exception e) {
                message = fragment.getString(R.string.error_unknown);
            }
            toast(message);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        progressDialog.a();
        toast(fragment.getString(R.string.error_unknown));
    }

    private void toast(String message) {
        // The answer can arrive after the fragment has left its activity. requireContext would
        // throw then, so the toast is skipped.
        if (fragment.isAdded())
            Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
    }
}
