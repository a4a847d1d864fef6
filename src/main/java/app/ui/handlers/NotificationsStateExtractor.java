package app.ui.handlers;

import app.paging.sources.NotificationsSource;

/**
 * Stateless shared instance; input must be a NotificationsSource or the cast throws
 * ClassCastException.
 */
public final class NotificationsStateExtractor implements d.c.a.c.a {
    public static final NotificationsStateExtractor INSTANCE = new NotificationsStateExtractor();

    @Override
    public final Object apply(Object obj) {
        NotificationsSource source = (NotificationsSource) obj;
        return source.loadState;
    }
}
