/*
 * An androidx Function that maps a FollowersSource to its loadState field. It keeps no state, so
 * the single INSTANCE can be shared.
 */
package app.ui.handlers;

import app.paging.sources.FollowersSource;
import androidx.arch.core.util.Function;

public final class FollowersStateExtractor implements Function {
    public static final FollowersStateExtractor INSTANCE = new FollowersStateExtractor();

    @Override
    public final Object apply(Object obj) {
        FollowersSource source = (FollowersSource) obj;
        return source.loadState;
    }
}
