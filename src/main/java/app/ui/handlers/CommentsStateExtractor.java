package app.ui.handlers;

import app.paging.sources.CommentsSource;

/**
 * Stateless shared instance; input must be a CommentsSource or the cast throws ClassCastException.
 */
public final class CommentsStateExtractor implements d.c.a.c.a {
    public static final CommentsStateExtractor INSTANCE = new CommentsStateExtractor();

    @Override
    public final Object apply(Object obj) {
        CommentsSource source = (CommentsSource) obj;
        return source.loadState;
    }
}
