/*
 * Click handler that ends the AdjustAudioActivity it was built with by calling finish(), whichever
 * view was clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.vfame.android.activities.AdjustAudioActivity;

public final class AdjustAudioCloseListener implements View.OnClickListener {

    public final AdjustAudioActivity activity;

    public AdjustAudioCloseListener(AdjustAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
