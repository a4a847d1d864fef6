package app.ui.handlers;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vfame.android.fragments.ClipGridFragment;

import java.util.List;
import java.util.Objects;

import app.core.data.state.LoadState;

/**
 * Keeps pull-to-refresh, the empty view and the loading view in step with the clip grid's load
 * state.
 */
public final class ClipGridObserver2 implements Observer {
    public final ClipGridFragment fragment;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final View emptyView;
    public final View loadingView;

    public ClipGridObserver2(ClipGridFragment clipGridFragment, SwipeRefreshLayout swipeRefreshLayout, View view, View view2) {
        this.fragment = clipGridFragment;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptyView = view;
        this.loadingView = view2;
    }

    @Override
    public final void onChanged(Object obj) {
        ClipGridFragment clipGridFragment = this.fragment;
        View view = this.emptyView;
        View view2 = this.loadingView;
        LoadState loadState = (LoadState) obj;
        Objects.requireNonNull(clipGridFragment);
        // The refresh spinner stops on every state except LOADING.
        if (loadState != LoadState.LOADING) {
            swipeRefreshLayout.setRefreshing(false);
        }
        List list = clipGridFragment.viewModel.clips.getValue();
        int i = View.VISIBLE;
        // The empty view stays hidden during LOADING so it does not flash before data arrives.
        // Otherwise it shows only when the clip list is null or empty.
        if (loadState == LoadState.LOADING) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility((list == null || list.isEmpty()) ? View.VISIBLE : View.GONE);
        }
        // The loading view is VISIBLE only during LOADING and GONE otherwise.
        if (loadState != LoadState.LOADING) {
            i = View.GONE;
        }
        view2.setVisibility(i);
    }
}
