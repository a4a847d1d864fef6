package app.ui.handlers;

import app.paging.sources.FollowersSource;

/**
 * Stateless shared instance; input must be a FollowersSource or the cast throws
 * ClassCastException.
 */
public final class FollowersStateExtractor implements d.c.a.c.a {
    public static final FollowersStateExtractor INSTANCE = new FollowersStateExtractor();

    @Override
    public final Object apply(Object obj) {
        FollowersSource source = (FollowersSource) obj;
        return source.loadState;
    }
}
