/*
 * An androidx Function that returns a NotificationsSource's loadState field. It holds no state, so
 * the single INSTANCE can be reused by any caller.
 */
package app.ui.handlers;

import app.paging.sources.NotificationsSource;
import androidx.arch.core.util.Function;

public final class NotificationsStateExtractor implements Function {
    public static final NotificationsStateExtractor INSTANCE = new NotificationsStateExtractor();

    @Override
    public final Object apply(Object obj) {
        NotificationsSource source = (NotificationsSource) obj;
        return source.loadState;
    }
}
