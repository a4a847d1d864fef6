/*
 * Click handler for the about screen's back control that asks the hosting activity to navigate
 * back, and it relies on that host being a MainActivity for the cast.
 */
package app.ui.handlers;

import android.view.View;

import com.vfame.android.activities.MainActivity;
import com.vfame.android.fragments.AboutFragment;

public final class AboutBackClickListener implements View.OnClickListener {

    public final AboutFragment fragment;

    public AboutBackClickListener(AboutFragment aboutFragment) {
        this.fragment = aboutFragment;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) this.fragment.requireActivity()).navigateBack();
    }
}
