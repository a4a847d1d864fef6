/*
 * Click listener that opens one fixed article through NewsFragment.openArticle, reading
 * holder.fragment at click time rather than at construction.
 */
package app.ui.handlers;

import android.view.View;

import com.vfame.android.data.models.Article;
import com.vfame.android.fragments.NewsFragment;

public final class ArticleClickListener2 implements View.OnClickListener {

    public final NewsFragment.NewsArticleOwner holder;
    public final Article article;

    public ArticleClickListener2(final NewsFragment.NewsArticleOwner holder, final Article article) {
        this.holder = holder;
        this.article = article;
    }

    @Override
    public final void onClick(final View view) {
        NewsFragment.openArticle(holder.fragment, article);
    }
}
