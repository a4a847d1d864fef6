package app.ui.handlers;

import app.common.KeyDiffCallback;
import com.vfame.android.data.models.User;

/**
 * Supplies the user id as the diff key, so rows are matched by identity.
 */
public final class UserIdExtractor implements KeyDiffCallback.KeyExtractor {
    @Override
    public final Object keyOf(Object obj) {
        return ((User) obj).id;
    }

    public static final UserIdExtractor INSTANCE = new UserIdExtractor();
}
