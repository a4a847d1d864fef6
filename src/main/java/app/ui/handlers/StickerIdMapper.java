/*
 * Key extractor for sticker diffing: two Sticker items count as one item when their id values are
 * equal.
 */
package app.ui.handlers;

import com.vfame.android.data.models.Sticker;

import app.main.ui.paging.DiffCallback;

public final class StickerIdMapper implements DiffCallback.KeyExtractor {
    public static final StickerIdMapper INSTANCE = new StickerIdMapper();

    @Override
    public final Object getKey(Object obj) {
        return ((Sticker) obj).id;
    }
}
