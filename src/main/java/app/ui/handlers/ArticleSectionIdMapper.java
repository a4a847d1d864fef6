/*
 * Supplies an ArticleSection's id as its identity key for DiffCallback, through one shared
 * stateless instance.
 */
package app.ui.handlers;

import app.main.ui.paging.DiffCallback;
import com.vfame.android.data.models.ArticleSection;

public final class ArticleSectionIdMapper implements DiffCallback.KeyExtractor {
    public static final ArticleSectionIdMapper INSTANCE = new ArticleSectionIdMapper();

    @Override
    public final Object extractKey(Object obj) {
        // Any argument that is not an ArticleSection throws ClassCastException.
        return ((ArticleSection)obj).id;
    }
}
