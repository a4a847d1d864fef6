/*
 * Singleton key extractor that gives a comment's id as its identity key for the paging
 * DiffCallback.
 */
package app.ui.handlers;

import com.vfame.android.data.models.Comment;

import app.main.ui.paging.DiffCallback.KeyExtractor;

public final class CommentIdExtractor implements KeyExtractor {
    public static final CommentIdExtractor INSTANCE = new CommentIdExtractor();

    @Override
    public final Object keyOf(Object obj) {
        return ((Comment) obj).id;
    }
}
