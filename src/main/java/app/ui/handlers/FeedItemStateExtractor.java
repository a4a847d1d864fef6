package app.ui.handlers;

import app.paging.sources.FeedItem;

/**
 * Stateless shared instance; input must be a FeedItem or the cast throws ClassCastException.
 */
public final class FeedItemStateExtractor implements d.c.a.c.a {
    public static final FeedItemStateExtractor INSTANCE = new FeedItemStateExtractor();

    @Override
    public final Object apply(Object obj) {
        FeedItem feedItem = (FeedItem) obj;
        return feedItem.loadState;
    }
}
