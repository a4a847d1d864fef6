/*
 * Switches between a loading view and a loaded view according to each LoadState.
 */
package app.ui.handlers;

import android.view.View;

import androidx.lifecycle.Observer;

import app.core.data.state.LoadState;

public final class LoadingVisibilityObserver implements Observer<LoadState> {
    public final View loadingView;
    public final View loadedView;

    public LoadingVisibilityObserver(View loadingView, View loadedView) {
        this.loadingView = loadingView;
        this.loadedView = loadedView;
    }

    @Override
    public final void onChanged(LoadState state) {
        // LOADING shows only loadingView and LOADED shows only loadedView. Any other state, such
        // as ERROR, or a null state hides both.
        loadingView.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
        loadedView.setVisibility(state == LoadState.LOADED ? View.VISIBLE : View.GONE);
    }
}
