package app.ui.handlers;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vfame.android.fragments.NewsFragment;

import java.util.List;
import java.util.Objects;

import app.core.data.state.LoadState;

/**
 * Keeps pull-to-refresh, the empty view and the loading view in step with the news feed's load
 * state.
 */
public final class NewsStateObserver implements Observer {
    public final NewsFragment fragment;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final View emptyView;
    public final View loadingView;

    public NewsStateObserver(NewsFragment newsFragment, SwipeRefreshLayout swipeRefreshLayout, View view, View view2) {
        this.fragment = newsFragment;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptyView = view;
        this.loadingView = view2;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsFragment newsFragment = this.fragment;
        View view = this.emptyView;
        View view2 = this.loadingView;
        LoadState loadState = (LoadState) obj;
        Objects.requireNonNull(newsFragment);
        // The refresh spinner stops on every state except LOADING.
        if (loadState != LoadState.LOADING) {
            swipeRefreshLayout.setRefreshing(false);
        }
        List list = newsFragment.viewModel.news.getValue();
        int i = View.VISIBLE;
        // The empty view stays hidden during LOADING to avoid a flash before data arrives.
        // Otherwise it shows only for a null or empty news list.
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
