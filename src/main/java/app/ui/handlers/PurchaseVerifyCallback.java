/*
 * Finishes the purchase flow once the server answers verifyPurchase. Every outcome first calls a()
 * on the progress dialog. A successful HTTP response packs the purchase token into a params object
 * for the fragment's billing client, which is used only when client.a() is true. An unsuccessful
 * response shows a generic error toast if the fragment is still added. A network failure gets no
 * message and no billing call.
 */
package app.ui.handlers;

import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.vfame.android.R;
import com.vfame.android.data.models.Balance;
import com.vfame.android.data.models.Wrappers;
import com.vfame.android.fragments.WalletFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchaseVerifyCallback implements Callback<Wrappers.Single<Balance>> {
    public PurchaseVerifyCallback(WalletFragment fragment,
                                  f.u.a.e_2 progressDialog,
                                  Purchase purchase) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
        this.purchase = purchase;
    }

    @Override
    public void onResponse(Call<Wrappers.Single<Balance>> call,
                           Response<Wrappers.Single<Balance>> response) {
        if (response != null) {
            int code = response.code();
        }
        // This runs before any branch, so the dialog is handled whether or not the response
        // succeeded.
        progressDialog.a();
        // isSuccessful covers HTTP codes 200 to 299; any 4xx or 5xx goes to the toast branch.
        if (response != null && response.isSuccessful()) {
            String purchaseToken = purchase.a();
            // A null token throws here, before any billing call is made.
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            f.b.a.a.f_2 params =
                    new f.b.a.a.f_2();
            params.a = purchaseToken;
            f.b.a.a.a billingClient = fragment.billingClient;
            NoOpListener executor = NoOpListener.INSTANCE;
            f.b.a.a.b client = (f.b.a.a.b) billingClient;
            if (!client.a()) {
                // Client not ready: the result is read but not reported.
                f.b.a.a.e_2 result = f.b.a.a.p_2.j;
            } else if (client.e(new f.b.a.a.v(client, params,
                            executor),
                    30000L, new f.b.a.a.w(executor, params)) == null) {
                // This runs only when e(...) returns null for this request.
                client.c();
            }
        } else if (fragment.isAdded()) {
            Toast.makeText(fragment.requireContext(), R.string.error_unknown,
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<Wrappers.Single<Balance>> call, Throwable t) {
        progressDialog.a();
    }

    public final WalletFragment fragment;
    public final f.u.a.e_2 progressDialog;
    public final Purchase purchase;
}
