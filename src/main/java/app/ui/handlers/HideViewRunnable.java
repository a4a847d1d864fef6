/*
 * Sets its view to GONE when run, so the view also stops taking layout space; posting it lets the
 * hide be deferred.
 */
package app.ui.handlers;

import android.view.View;

public final class HideViewRunnable implements Runnable {
    public HideViewRunnable(View targetView) {
        this.targetView = targetView;
    }

    @Override
    public final void run() {
        targetView.setVisibility(View.GONE);
    }

    public final View targetView;
}
