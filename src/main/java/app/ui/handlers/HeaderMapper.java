/*
 * Mapping function that turns a StickerPagingSource into its loadState field. Another input type
 * throws ClassCastException, and null throws NullPointerException.
 */
package app.ui.handlers;

import app.paging.sources.StickerPagingSource;
import androidx.arch.core.util.Function;

public final class HeaderMapper implements Function {

    public static final HeaderMapper INSTANCE = new HeaderMapper();

    @Override
    public final Object apply(final Object input) {
        return ((StickerPagingSource) input).loadState;
    }
}
