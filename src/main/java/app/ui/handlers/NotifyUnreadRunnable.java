/*
 * Posts an IntValue of -1 on the default EventBus each time it runs; it holds no state, so one
 * shared instance is enough.
 */
package app.ui.handlers;

import app.geometry.IntValue;
import org.greenrobot.eventbus.EventBus;

public final class NotifyUnreadRunnable implements Runnable {
    public static final NotifyUnreadRunnable INSTANCE = new NotifyUnreadRunnable();

    @Override
    public final void run() {
        EventBus.getDefault().post(new IntValue(-1));
    }
}
