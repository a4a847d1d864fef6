/*
 * An androidx Function that returns a FeedItem's loadState field. It holds no state, so the shared
 * INSTANCE serves any caller.
 */
package app.ui.handlers;

import app.paging.sources.FeedItem;
import androidx.arch.core.util.Function;

public final class FeedItemStateExtractor implements Function {
    public static final FeedItemStateExtractor INSTANCE = new FeedItemStateExtractor();

    @Override
    public final Object apply(Object obj) {
        FeedItem feedItem = (FeedItem) obj;
        return feedItem.loadState;
    }
}
