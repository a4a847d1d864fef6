/*
 * Fetches each page of redemption requests that the paging base class asks for, passing the page
 * number straight to the content service.
 */
package app.paging.sources;

import com.vfame.android.data.models.Redemption;
import com.vfame.android.data.models.Wrappers;

import app.paging.sources.api.ContentService;
import retrofit2.Call;

/** My redemption requests, newest first. */
public class RedemptionDataSource extends PagingKey<Redemption> {
    @Override
    protected Call<Wrappers.Paginated<Redemption>> page(ContentService api, int page) {
        return api.getRedemptions(page);
    }
}
