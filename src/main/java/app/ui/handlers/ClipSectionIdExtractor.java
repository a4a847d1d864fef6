/*
 * Gives each ClipSection's id as its DiffCallback key, so sections with equal ids are treated as
 * the same list item.
 */
package app.ui.handlers;

import app.main.ui.paging.DiffCallback;
import com.vfame.android.data.models.ClipSection;

public final class ClipSectionIdExtractor implements DiffCallback.KeyExtractor {
    @Override
    public final Object keyOf(Object obj) {
        return ((ClipSection) obj).id;
    }

    public static final ClipSectionIdExtractor INSTANCE = new ClipSectionIdExtractor();
}
