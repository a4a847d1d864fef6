/*
 * Opens one news article on click by passing the owner's NewsFragment and the article captured at
 * construction to the static NewsFragment.openArticle.
 */
package app.ui.handlers;

import android.view.View;

import com.vfame.android.data.models.Article;
import com.vfame.android.fragments.NewsFragment;

public final class ArticleClickListener3 implements View.OnClickListener {
    public final NewsFragment.NewsArticleOwner sectionOwner;
    public final Article article;

    public ArticleClickListener3(NewsFragment.NewsArticleOwner sectionOwner, Article article) {
        this.sectionOwner = sectionOwner;
        this.article = article;
    }

    @Override
    public final void onClick(View view) {
        // Both values are fixed when the listener is built, so each listener instance always opens
        // the article it was created with.
        NewsFragment.openArticle(sectionOwner.newsFragment, article);
    }
}
