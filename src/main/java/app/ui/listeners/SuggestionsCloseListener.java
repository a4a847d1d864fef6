/*
 * Click handler that finishes the SuggestionsActivity it holds, whatever view was clicked, so one
 * instance can be set on any close control.
 */
package app.ui.listeners;

import android.view.View;

import com.vfame.android.activities.SuggestionsActivity;

public final class SuggestionsCloseListener implements View.OnClickListener {

    public final SuggestionsActivity activity;

    public SuggestionsCloseListener(SuggestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
