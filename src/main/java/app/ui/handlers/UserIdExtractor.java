/*
 * Gives each User's id, boxed, as the DiffCallback key, so User objects with the same id count as
 * the same list item.
 */
package app.ui.handlers;

import app.main.ui.paging.DiffCallback;
import com.vfame.android.data.models.User;

public final class UserIdExtractor implements DiffCallback.KeyExtractor {
    @Override
    public final Object keyOf(Object obj) {
        return ((User) obj).id;
    }

    public static final UserIdExtractor INSTANCE = new UserIdExtractor();
}
