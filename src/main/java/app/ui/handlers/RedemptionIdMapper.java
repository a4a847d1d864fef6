/*
 * Key extractor for redemption diffing: two Redemption items match as the same item when their id
 * values are equal.
 */
package app.ui.handlers;

import com.vfame.android.data.models.Redemption;

import app.main.ui.paging.DiffCallback;

public final class RedemptionIdMapper implements DiffCallback.KeyExtractor {
    public static final RedemptionIdMapper INSTANCE = new RedemptionIdMapper();

    @Override
    public final Object getKey(Object obj) {
        return ((Redemption) obj).id;
    }
}
