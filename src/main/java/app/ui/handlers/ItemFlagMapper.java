package app.ui.handlers;

import androidx.arch.core.util.Function;

import app.paging.sources.ChallengesPagingSource;

/**
 * Maps a ChallengesPagingSource to its state. Any other input fails the cast.
 */
public final class ItemFlagMapper implements Function {
    public static final ItemFlagMapper INSTANCE = new ItemFlagMapper();

    @Override
    public final Object apply(Object obj) {
        return ((ChallengesPagingSource) obj).state;
    }
}
