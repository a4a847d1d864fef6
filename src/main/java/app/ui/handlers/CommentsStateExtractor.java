/*
 * An androidx Function that maps a CommentsSource to its loadState field. It keeps no state, so
 * the single INSTANCE can be reused.
 */
package app.ui.handlers;

import app.paging.sources.CommentsSource;
import androidx.arch.core.util.Function;

public final class CommentsStateExtractor implements Function {
    public static final CommentsStateExtractor INSTANCE = new CommentsStateExtractor();

    @Override
    public final Object apply(Object obj) {
        CommentsSource source = (CommentsSource) obj;
        return source.loadState;
    }
}
