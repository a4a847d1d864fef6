package app.ui.handlers;

import com.vfame.android.data.models.User;

import app.data.keys.KeyExtractor;

/**
 * Shared key extractor that uses a user's id, boxed as Integer.
 */
public final class UserIdExtractor implements KeyExtractor {
    public static final UserIdExtractor INSTANCE = new UserIdExtractor();

    @Override
    public final Object keyOf(Object obj) {
        return Integer.valueOf(((User) obj).id);
    }
}
