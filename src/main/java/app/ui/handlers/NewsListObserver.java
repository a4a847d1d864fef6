/*
 * Pushes each new news list into the data source factory and then invalidates the current source,
 * so paging starts again from the new items.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import com.vfame.android.fragments.NewsFragment;

import java.util.List;

import app.main.ui.data.NewsDataSource;
import androidx.paging.DataSource;

public final class NewsListObserver implements Observer {
    public final NewsFragment fragment;

    public NewsListObserver(NewsFragment newsFragment) {
        this.fragment = newsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsFragment newsFragment = this.fragment;
        List list = (List) obj;
        NewsDataSource.Factory factory = newsFragment.viewModel.sourceFactory;
        // The order matters: the list is stored on the factory first, and only then is the current
        // source invalidated.
        factory.items = list;
        DataSource dataSource = (NewsDataSource) factory.sourceLiveData.getValue();
        // Before any source has been created the value is null, and invalidation is skipped.
        if (dataSource != null) {
            dataSource.invalidate();
        }
    }
}
