/*
 * An androidx Function that maps a UsersSource to its loadState field. It is stateless, so the
 * single INSTANCE can be shared.
 */
package app.ui.handlers;

import app.paging.sources.UsersSource;
import androidx.arch.core.util.Function;

public final class UsersStateExtractor implements Function {
    public static final UsersStateExtractor INSTANCE = new UsersStateExtractor();

    @Override
    public final Object apply(Object obj) {
        UsersSource source = (UsersSource) obj;
        return source.loadState;
    }
}
