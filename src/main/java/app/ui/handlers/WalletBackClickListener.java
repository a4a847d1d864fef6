/*
 * Back button handler for the wallet screen that calls navigateBack on the hosting MainActivity.
 * The cast requires that activity type.
 */
package app.ui.handlers;

import android.view.View;

import com.vfame.android.activities.MainActivity;
import com.vfame.android.fragments.WalletFragment;

public final class WalletBackClickListener implements View.OnClickListener {
    public final WalletFragment fragment;

    @Override
    public final void onClick(View view) {
        ((MainActivity) fragment.requireActivity()).navigateBack();
    }

    public WalletBackClickListener(WalletFragment fragment) {
        this.fragment = fragment;
    }
}
