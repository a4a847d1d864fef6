/*
 * Positive-button handler for claiming one gift. It dismisses the confirmation dialog and builds
 * an f.u.a.e_2 object on the activity, set up with SPIN_INDETERMINATE, the progress title and
 * false. It then calls f() on that object and enqueues a claimItems request for the gift's item
 * id. GiftClaimCallback receives the result together with that same object.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.vfame.android.MainApplication;
import com.vfame.android.R;
import com.vfame.android.data.models.Gift;

import java.util.Collections;

import app.paging.sources.api.ContentService;
import androidx.fragment.app.FragmentActivity;

public final class GiftConfirmListener implements DialogInterface.OnClickListener {

    public final GiftsFragment fragment;

    public final Gift gift;

    public GiftConfirmListener(GiftsFragment giftsFragment, Gift gift2) {
        this.fragment = giftsFragment;
        this.gift = gift2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        GiftsFragment giftsFragment = this.fragment;
        Gift gift2 = this.gift;
        dialogInterface.dismiss();
        FragmentActivity activity = giftsFragment.requireActivity();
        f.u.a.e_2 progressDialog = new f.u.a.e_2(activity);
        progressDialog.e(f.u.a.e_2.b.SPIN_INDETERMINATE);
        progressDialog.d(giftsFragment.getString(R.string.progress_title));
        progressDialog.c(false);
        progressDialog.f();
        // claimItems takes a list, so the single item id is wrapped in a one-element immutable
        // list.
        MainApplication.retrofit.create(ContentService.class).claimItems(Collections.singletonList(gift2.item.id)).enqueue(new GiftClaimCallback(giftsFragment, progressDialog));
    }
}
