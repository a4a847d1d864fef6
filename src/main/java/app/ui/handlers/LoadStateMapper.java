package app.ui.handlers;

import androidx.arch.core.util.Function;

import app.paging.sources.KeyedUserPagingSource;

/** A user search source to its load state. */
public final class LoadStateMapper implements Function {
    public static final LoadStateMapper INSTANCE = new LoadStateMapper();

    @Override
    public Object apply(Object source) {
        // The input must be a KeyedUserPagingSource. The raw Function gives no compile-time check,
        // so anything else throws ClassCastException.
        return ((KeyedUserPagingSource) source).loadState;
    }
}
