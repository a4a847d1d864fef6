package app.ui.handlers;

import androidx.lifecycle.Observer;

import com.vfame.android.fragments.NewsFragment;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

public final class NewsObserver implements Observer {

    public final NewsFragment.NewsArticleOwner holder;

    public NewsObserver(NewsFragment.NewsArticleOwner newsArticleOwner) {
        this.holder = newsArticleOwner;
    }

    @Override
    public final void onChanged(Object obj) {
        PagedListAdapter adapter = this.holder;
        // Any emitted value that is not a PagedList throws ClassCastException at this cast.
        adapter.submitList((PagedList) obj);
    }
}
