/*
 * Key extractor for clip diffing: two Clip items count as the same item when their id values are
 * equal.
 */
package app.ui.handlers;

import com.vfame.android.data.models.Clip;

import app.main.ui.paging.DiffCallback;

public final class ClipIdMapper implements DiffCallback.KeyExtractor {
    public static final ClipIdMapper INSTANCE = new ClipIdMapper();

    @Override
    public final Object getKey(Object obj) {
        return ((Clip) obj).id;
    }
}
