/*
 * Maps a RedemptionDataSource to its loadState field; it is stateless, so one shared instance
 * serves every use.
 */
package app.ui.handlers;

import androidx.arch.core.util.Function;

import app.paging.sources.RedemptionDataSource;

public final class ValueMapper implements Function {
    public static final ValueMapper INSTANCE = new ValueMapper();

    @Override
    public final Object apply(Object obj) {
        return ((RedemptionDataSource) obj).loadState;
    }
}
