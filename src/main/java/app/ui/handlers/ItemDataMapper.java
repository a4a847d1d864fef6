/*
 * Maps each SearchResultItem to its data field for use as a LiveData transformation; any other
 * input fails the cast.
 */
package app.ui.handlers;

import androidx.arch.core.util.Function;

import app.paging.sources.SearchResultItem;

public final class ItemDataMapper implements Function {
    public static final ItemDataMapper INSTANCE = new ItemDataMapper();

    @Override
    public final Object apply(Object obj) {
        return ((SearchResultItem) obj).data;
    }
}
