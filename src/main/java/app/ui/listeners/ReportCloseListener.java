/*
 * Click handler that closes the ReportActivity it was given by calling finish(), whatever view was
 * clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.vfame.android.activities.ReportActivity;

public final class ReportCloseListener implements View.OnClickListener {

    public final ReportActivity activity;

    public ReportCloseListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
