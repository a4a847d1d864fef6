package app.ui.handlers;

import app.geometry.IntValue;

public final class NotifyUnreadRunnable implements Runnable {
    /**
     * Holds no state, so one shared instance posts IntValue(-1) on every run.
     */
    public static final NotifyUnreadRunnable INSTANCE = new NotifyUnreadRunnable();

    @Override
    public final void run() {
        q.b.a.c_2.b().h(new IntValue(-1));
    }
}
