/*
 * Starts server verification of a billing purchase. It builds a progress dialog with the
 * SPIN_INDETERMINATE style and the progress_title text, then sends the purchase's productId and
 * the value of purchase.a() to ContentService.verifyPurchase. PurchaseVerifyCallback gets the
 * fragment, dialog and purchase so it can act on them after the reply.
 */
package app.ui.handlers;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.Purchase;
import com.vfame.android.MainApplication;
import com.vfame.android.R;
import com.vfame.android.fragments.WalletFragment;
import app.paging.sources.api.ContentService;

public final class PurchaseStartRunnable implements Runnable {
    public PurchaseStartRunnable(WalletFragment fragment, Purchase purchase) {
        this.fragment = fragment;
        this.purchase = purchase;
    }

    @Override
    public final void run() {
        // requireActivity throws if the fragment is detached, so this must run while the fragment
        // is attached.
        FragmentActivity activity = fragment.requireActivity();
        f.u.a.e_2 progressDialog =
                new f.u.a.e_2(activity);
        progressDialog.e(f.u.a.e_2.b.SPIN_INDETERMINATE);
        progressDialog.d(fragment.getString(R.string.progress_title));
        progressDialog.c(false);
        progressDialog.f();

        purchase.a();

        // optString returns an empty string rather than null when "productId" is absent.
        MainApplication.retrofit.create(ContentService.class).verifyPurchase(
                purchase.c.optString("productId"), purchase.a())
                .enqueue(new PurchaseVerifyCallback(fragment, progressDialog, purchase));
    }

    public final WalletFragment fragment;
    public final Purchase purchase;
}
