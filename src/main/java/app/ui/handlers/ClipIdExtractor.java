/*
 * Gives the diff callback each Clip's id as its key, so list rows are matched by id; one shared
 * instance serves every caller.
 */
package app.ui.handlers;

import com.vfame.android.data.models.Clip;

import app.main.ui.paging.DiffCallback;

public final class ClipIdExtractor implements DiffCallback.KeyExtractor {
    public static final ClipIdExtractor INSTANCE = new ClipIdExtractor();

    @Override
    public final Object keyOf(Object obj) {
        return ((Clip) obj).id;
    }
}
