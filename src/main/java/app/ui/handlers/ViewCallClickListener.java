/*
 * Forwards clicks to ClipDetailFragment.openViewCall.
 */
package app.ui.handlers;

import android.view.View;

public final class ViewCallClickListener implements View.OnClickListener {
    public final ClipDetailFragment fragment;

    public ViewCallClickListener(ClipDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.openViewCall();
    }
}
