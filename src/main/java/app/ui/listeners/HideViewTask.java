/*
 * Runnable that sets the given view to GONE, which removes it from layout, each time it runs.
 */
package app.ui.listeners;

import android.view.View;

public final class HideViewTask implements Runnable {

    public final View view;

    public HideViewTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setVisibility(View.GONE);
    }
}
