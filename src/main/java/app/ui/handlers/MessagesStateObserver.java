/*
 * Observes a LoadState and sets two views of a MessagesFragment from that state and the view
 * model's current messages list.
 */
package app.ui.handlers;

import android.view.View;

import com.vfame.android.fragments.MessagesFragment;

import java.util.List;

import app.core.data.state.LoadState;
import androidx.lifecycle.Observer;

public final class MessagesStateObserver implements Observer {
    public final MessagesFragment fragment;
    public final View loadingView;
    public final View emptyView;

    @Override
    public final void onChanged(Object obj) {
        LoadState state = (LoadState) obj;
        List list = fragment.viewModel.messages.getValue();
        LoadState loading = LoadState.LOADING;
        // During LOADING, loadingView is hidden. In any other state it shows only when the
        // messages list is null or empty, for example after a load that returned no messages.
        if (state == loading) {
            loadingView.setVisibility(View.GONE);
        } else {
            loadingView.setVisibility(list != null && !list.isEmpty() ? View.GONE : View.VISIBLE);
        }
        // emptyView depends only on the state: it is visible during LOADING and hidden otherwise.
        emptyView.setVisibility(state != loading ? View.GONE : View.VISIBLE);
    }

    public MessagesStateObserver(MessagesFragment messagesFragment, View view, View view2) {
        this.fragment = messagesFragment;
        this.loadingView = view;
        this.emptyView = view2;
    }
}
