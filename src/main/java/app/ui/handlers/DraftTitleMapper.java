package app.ui.handlers;

import com.vfame.android.data.entities.Draft;

import app.main.ui.paging.DiffCallback;

/**
 * Keys drafts by their row id, so two drafts are two items whatever their text.
 */
public final class DraftTitleMapper implements DiffCallback.KeyExtractor {
    public static final DraftTitleMapper INSTANCE = new DraftTitleMapper();

    @Override
    public final Object getKey(Object obj) {
        return ((Draft) obj).id;
    }
}
