/*
 * Makes the captured view VISIBLE when run; the runnable must run on the main thread, as view
 * changes require.
 */
package app.ui.handlers;

import android.view.View;

public final class ViewShowRunnable implements Runnable {

    public final View view;

    public ViewShowRunnable(View view2) {
        this.view = view2;
    }

    @Override
    public final void run() {
        this.view.setVisibility(View.VISIBLE);
    }
}
