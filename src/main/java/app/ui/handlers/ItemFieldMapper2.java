/*
 * Maps a ClipDataSource to its loadState field; it is stateless, so one shared instance serves
 * every use.
 */
package app.ui.handlers;

import androidx.arch.core.util.Function;

import app.paging.sources.ClipDataSource;

public final class ItemFieldMapper2 implements Function {
    public static final ItemFieldMapper2 INSTANCE = new ItemFieldMapper2();

    @Override
    public final Object apply(Object obj) {
        return ((ClipDataSource) obj).loadState;
    }
}
