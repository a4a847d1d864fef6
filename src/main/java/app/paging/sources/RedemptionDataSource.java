package app.paging.sources;

import com.vfame.android.data.models.Redemption;
import com.vfame.android.data.models.Wrappers;

import app.paging.sources.api.ContentService;

/** My redemption requests, newest first. */
public class RedemptionDataSource extends PagingKey<Redemption> {
    @Override
    protected s.d_2<Wrappers.Paginated<Redemption>> page(ContentService api, int page) {
        return api.getRedemptions(page);
    }
}
