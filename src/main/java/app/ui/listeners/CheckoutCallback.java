package app.ui.listeners;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;

import org.json.JSONObject;

/** The answer to a gift checkout: the cart empties, or the server's reason (e.g. too few coins) shows. */
public final class CheckoutCallback implements s.f_2<o.k0> {
    public final MainActivity activity;
    public final KProgressHUD progressDialog;

    public CheckoutCallback(MainActivity activity, KProgressHUD progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void b(s.d_2<o.k0> call, s.a0<o.k0> response) {
        progressDialog.a();
        String message;
        if (response.a()) {
            activity.viewModel.cart.clear();
            ((RecyclerView) activity.findViewById(R.id.shop_items)).getAdapter().notifyDataSetChanged();
            message = activity.getString(R.string.message_gift_sent);
        } else {
            try {
                message = new JSONObject(response.c.k()).getString("message");
            } catch (Exception e) {
                message = activity.getString(R.string.error_unknown);
            }
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(s.d_2<o.k0> call, Throwable t) {
        progressDialog.a();
        Toast.makeText(activity, R.string.error_unknown, Toast.LENGTH_SHORT).show();
    }
}
