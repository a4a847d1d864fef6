/*
 * Key extractor for list diffing that identifies a User by its id field; an item that is not a
 * User throws ClassCastException.
 */
package app.ui.listeners;

import com.vfame.android.data.models.User;

import app.main.ui.paging.DiffCallback;

public final class UserIdExtractor implements DiffCallback.KeyExtractor {
    public static final UserIdExtractor instance = new UserIdExtractor();

    @Override
    public final Object extractId(final Object obj) {
        return ((User) obj).id;
    }
}
