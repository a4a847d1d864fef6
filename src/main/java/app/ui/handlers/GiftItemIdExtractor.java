/*
 * Singleton key extractor for the paging DiffCallback that identifies a gift by the id of its item
 * rather than of the gift itself.
 */
package app.ui.handlers;

import com.vfame.android.data.models.Gift;

import app.main.ui.paging.DiffCallback.KeyExtractor;

public final class GiftItemIdExtractor implements KeyExtractor {
    public static final GiftItemIdExtractor INSTANCE = new GiftItemIdExtractor();

    @Override
    public final Object keyOf(Object obj) {
        return ((Gift) obj).item.id;
    }
}
