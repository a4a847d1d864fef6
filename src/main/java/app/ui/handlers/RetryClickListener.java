/*
 * Click handler that calls dismissInternal(false, false) on the DraftsFragment it holds; the
 * clicked view is not used.
 */
package app.ui.handlers;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final DraftsFragment presenter;

    public RetryClickListener(DraftsFragment listPresenter) {
        this.presenter = listPresenter;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.dismissInternal(false, false);
    }
}
