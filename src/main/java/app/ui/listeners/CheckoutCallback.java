/*
 * Handles the server's answer to a gift checkout started from MainActivity, first calling a() on
 * progressDialog. On success it clears the cart in the activity's view model and redraws the shop
 * list. Otherwise the message comes from the error body's "message" field. A single toast at the
 * end shows whichever message was chosen.
 */
package app.ui.listeners;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;

import org.json.JSONObject;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The answer to a gift checkout: the cart empties, or the server's reason (e.g. too few coins) shows. */
public final class CheckoutCallback implements Callback<ResponseBody> {
    public final MainActivity activity;
    public final KProgressHUD progressDialog;

    public CheckoutCallback(MainActivity activity, KProgressHUD progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        progressDialog.a();
        String message;
        if (response.isSuccessful()) {
            activity.viewModel.cart.clear();
            ((RecyclerView) activity.findViewById(R.id.shop_items)).getAdapter().notifyDataSetChanged();
            message = activity.getString(R.string.message_gift_sent);
        } else {
            try {
                message = new JSONObject(response.errorBody().string()).getString("message");
            } catch (Exception e) {
                message = activity.getString(R.string.error_unknown);
            }
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        progressDialog.a();
        Toast.makeText(activity, R.string.error_unknown, Toast.LENGTH_SHORT).show();
    }
}
