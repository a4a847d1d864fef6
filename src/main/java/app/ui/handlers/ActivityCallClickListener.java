/*
 * Click handler that asks the hosting MainActivity to open the activity call screen.
 */
package app.ui.handlers;

import android.view.View;

import com.vfame.android.activities.MainActivity;

public final class ActivityCallClickListener implements View.OnClickListener {
    public final ActivityCallFragment fragment;

    public ActivityCallClickListener(ActivityCallFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The cast throws ClassCastException if the fragment's host is not MainActivity, and
     * requireActivity throws if the fragment is detached.
     */
    @Override
    public final void onClick(View view) {
        ((MainActivity)fragment.requireActivity()).openActivityCall();
    }
}
