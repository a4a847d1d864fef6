/*
 * Clears the messages fragment's controller when the bound view is clicked.
 */
package app.ui.handlers;

import android.view.View;

import com.vfame.android.fragments.MessagesFragment;

public final class MessagesClearClickListener implements View.OnClickListener {
    public final MessagesFragment fragment;

    public MessagesClearClickListener(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The controller is read at click time, so it must already be set by the first click.
        fragment.controller.clear();
    }
}
