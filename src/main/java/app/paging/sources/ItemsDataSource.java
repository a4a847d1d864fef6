/*
 * Pages the gift shop's items: only the request is chosen here, while numbered pages and load
 * state come from PagedSource.
 */
package app.paging.sources;

import com.vfame.android.data.models.Item;
import com.vfame.android.data.models.Wrappers;

import app.paging.sources.api.ContentService;
import retrofit2.Call;

/** The gift shop's items. */
public class ItemsDataSource extends PagingKey<Item> {
    @Override
    protected Call<Wrappers.Paginated<Item>> page(ContentService api, int page) {
        return api.getItems(page);
    }
}
