/*
 * Supplies each Message's id as the diff key, so message rows are matched by id; one shared
 * instance serves every caller.
 */
package app.ui.handlers;

import com.vfame.android.data.models.Message;

import app.main.ui.paging.DiffCallback;

public final class MessageIdExtractor implements DiffCallback.KeyExtractor {
    public static final MessageIdExtractor INSTANCE = new MessageIdExtractor();

    @Override
    public final Object keyOf(Object obj) {
        return ((Message) obj).id;
    }
}
