/*
 * Click handler on a gift row that asks for confirmation before redeeming. It reaches the gifts
 * fragment through the adapter's outer-instance field.
 */
package app.ui.handlers;

import android.view.View;

import com.vfame.android.R;
import com.vfame.android.data.models.Gift;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class RedeemGiftClickListener implements View.OnClickListener {
    public final GiftsFragment.GiftsAdapter adapter;
    public final Gift gift;

    public RedeemGiftClickListener(GiftsFragment.GiftsAdapter giftsAdapter, Gift gift) {
        this.adapter = giftsAdapter;
        this.gift = gift;
    }

    @Override
    public final void onClick(View view) {
        GiftsFragment.GiftsAdapter giftsAdapter = this.adapter;
        GiftsFragment giftsFragment = giftsAdapter.this$0;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(giftsFragment.requireContext());
        builder.setMessage(R.string.confirmation_redeem_gift);
        // The negative button uses the shared cancelling listener. Only the positive button hands
        // the fragment and this gift to GiftConfirmListener, so nothing is redeemed until the user
        // confirms.
        builder.setNegativeButton(R.string.cancel_button, CancelDialogListener2.INSTANCE);
        builder.setPositiveButton(R.string.yes_button, new GiftConfirmListener(giftsFragment, gift));
        builder.show();
    }
}
