/*
 * Key extractor that casts each item to Article and returns its id; any item of another type
 * throws ClassCastException.
 */
package app.ui.handlers;

import com.vfame.android.data.models.Article;

import app.main.ui.paging.DiffCallback;

public final class ArticleIdMapper implements DiffCallback.KeyExtractor {

    public static final ArticleIdMapper INSTANCE = new ArticleIdMapper();

    @Override
    public final Object a(final Object item) {
        return ((Article) item).id;
    }
}
