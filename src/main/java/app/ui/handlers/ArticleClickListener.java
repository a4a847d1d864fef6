/*
 * Click handler tied to one news article and the owner that shows it: a click passes the owner's
 * fragment and that article to NewsFragment.openArticle.
 */
package app.ui.handlers;

import android.view.View;

import com.vfame.android.data.models.Article;
import com.vfame.android.fragments.NewsFragment;

public final class ArticleClickListener implements View.OnClickListener {

    public final NewsFragment.NewsArticleOwner holder;

    public final Article article;

    public ArticleClickListener(NewsFragment.NewsArticleOwner newsArticleOwner, Article article2) {
        this.holder = newsArticleOwner;
        this.article = article2;
    }

    @Override
    public final void onClick(View view) {
        // The article is fixed at construction, so a row showing a different article needs a new
        // listener.
        NewsFragment.openArticle(this.holder.fragment, this.article);
    }
}
