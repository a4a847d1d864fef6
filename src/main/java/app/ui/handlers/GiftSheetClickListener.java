/*
 * For a logged-in session, wires the activity's gift bottom sheet to the fragment's current clip
 * and expands it. Otherwise it asks MainActivity to show the login screen.
 */
package app.ui.handlers;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.Clip;

import app.ui.listeners.CartCheckoutListener;

public final class GiftSheetClickListener implements View.OnClickListener {
    public final ClipDetailFragment fragment;

    @Override
    public final void onClick(View view) {
        if (fragment.session.isLoggedIn()) {
            MainActivity activity = (MainActivity) fragment.requireActivity();
            Clip clip = fragment.clip;
            View sheet = activity.findViewById(R.id.gift_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
            // Each open sets a new CartCheckoutListener on the send button, replacing the earlier
            // one, so checkout uses the clip captured at the latest click.
            sheet.findViewById(R.id.send).setOnClickListener(new CartCheckoutListener(activity, behavior, clip));
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            ((MainActivity) fragment.requireActivity()).showLogin();
        }
    }

    public GiftSheetClickListener(ClipDetailFragment fragment) {
        this.fragment = fragment;
    }
}
