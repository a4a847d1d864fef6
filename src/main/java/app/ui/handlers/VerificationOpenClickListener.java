/*
 * On click, leaves the verification request screen for MainActivity's main screen.
 */
package app.ui.handlers;

import android.view.View;

import com.vfame.android.activities.MainActivity;
import com.vfame.android.fragments.RequestVerificationFragment;

public final class VerificationOpenClickListener implements View.OnClickListener {
    public final RequestVerificationFragment fragment;

    public VerificationOpenClickListener(RequestVerificationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Throws ClassCastException if the fragment is hosted by any activity other than MainActivity.
     */
    @Override
    public final void onClick(View view) {
        ((MainActivity)fragment.requireActivity()).openMainScreen();
    }
}
