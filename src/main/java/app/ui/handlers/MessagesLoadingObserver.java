/*
 * Observes a LoadState and shows or hides two views of a SearchUsersFragment, weighing the state
 * against the view model's current users list.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import app.core.data.state.LoadState;
import androidx.lifecycle.Observer;

public final class MessagesLoadingObserver implements Observer {
    public final SearchUsersFragment fragment;
    public final TextView statusText;
    public final View emptyView;

    @Override
    public final void onChanged(Object obj) {
        LoadState state = (LoadState) obj;
        List list = fragment.viewModel.users.getValue();
        LoadState loading = LoadState.LOADING;
        // While the state is LOADING, statusText is hidden. In any other state it shows only if
        // the users list is null or empty, for example after a load that returned no users.
        if (state == loading) {
            statusText.setVisibility(View.GONE);
        } else {
            statusText.setVisibility(list != null && !list.isEmpty() ? View.GONE : View.VISIBLE);
        }
        // emptyView follows the load state alone: it is visible only during LOADING.
        emptyView.setVisibility(state != loading ? View.GONE : View.VISIBLE);
    }

    public MessagesLoadingObserver(SearchUsersFragment searchUsersFragment, TextView textView, View view) {
        this.fragment = searchUsersFragment;
        this.statusText = textView;
        this.emptyView = view;
    }
}
