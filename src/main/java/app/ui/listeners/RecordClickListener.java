/*
 * Record button handler. Users who are not logged in get the login prompt. Logged-in users either
 * trigger an existing StateFlag subscriber through the default EventBus or, when none is
 * registered, start RecorderActivity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.vfame.android.activities.MainActivity;
import com.vfame.android.activities.RecorderActivity;

import org.greenrobot.eventbus.EventBus;

import app.geometry.StateFlag;

public final class RecordClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RecordClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        if (this.activity.viewModel.isLoggedIn()) {
            // Checking for a subscriber first means an event is posted only when something will
            // receive it; otherwise a fresh recorder is opened.
            if (EventBus.getDefault().hasSubscriberForEvent(StateFlag.class)) {
                EventBus.getDefault().post(new StateFlag());
            } else {
                this.activity.startActivity(new Intent(this.activity, RecorderActivity.class));
            }
        } else {
            this.activity.showLogin();
        }
    }
}
