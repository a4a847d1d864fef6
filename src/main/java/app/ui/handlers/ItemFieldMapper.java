/*
 * Singleton androidx Function that maps a PagingKey to its key field, for use in LiveData
 * transformations.
 */
package app.ui.handlers;

import androidx.arch.core.util.Function;

import app.paging.sources.PagingKey;

public final class ItemFieldMapper implements Function {
    public static final ItemFieldMapper INSTANCE = new ItemFieldMapper();

    @Override
    public final Object apply(Object obj) {
        return ((PagingKey) obj).key;
    }
}
