/*
 * Maps an ItemsDataSource to its loadState field; it is stateless, so one shared instance serves
 * every use.
 */
package app.ui.handlers;

import androidx.arch.core.util.Function;

import app.paging.sources.ItemsDataSource;

public final class CounterMapper implements Function {
    public static final CounterMapper INSTANCE = new CounterMapper();

    @Override
    public final Object apply(Object obj) {
        return ((ItemsDataSource) obj).loadState;
    }
}
