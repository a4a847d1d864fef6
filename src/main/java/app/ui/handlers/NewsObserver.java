package app.ui.handlers;

import androidx.lifecycle.Observer;

import com.vfame.android.fragments.NewsFragment;

public final class NewsObserver implements Observer {

    public final NewsFragment.NewsArticleOwner holder;

    public NewsObserver(NewsFragment.NewsArticleOwner newsArticleOwner) {
        this.holder = newsArticleOwner;
    }

    @Override
    public final void onChanged(Object obj) {
        d.y.k_2 adapter = this.holder;
        // Any emitted value that is not a d.y.j_2 throws ClassCastException at this cast.
        adapter.a_4.d((d.y.j_2) obj);
    }
}
