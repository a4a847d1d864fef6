/*
 * Gives DiffCallback a message thread's id as its identity key.
 */
package app.ui.handlers;

import app.main.ui.paging.DiffCallback;

public final class ThreadIdMapper implements DiffCallback.KeyExtractor {
    public static final ThreadIdMapper INSTANCE = new ThreadIdMapper();

    @Override
    public final Object extractKey(Object obj) {
        // The name is fully qualified because the simple name Thread would resolve to
        // java.lang.Thread.
        return ((com.vfame.android.data.models.Thread)obj).id;
    }
}
