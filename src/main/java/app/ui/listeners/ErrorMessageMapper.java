/*
 * Stateless function, used through its single instance, that maps a UserPagingSource to its
 * loadState field; any other input throws ClassCastException.
 */
package app.ui.listeners;

import androidx.arch.core.util.Function;

import app.paging.sources.UserPagingSource;

public final class ErrorMessageMapper implements Function {
    public static final ErrorMessageMapper instance = new ErrorMessageMapper();

    @Override
    public final Object apply(final Object o) {
        return ((UserPagingSource) o).loadState;
    }
}
