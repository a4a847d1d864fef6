package app.paging.sources;

import com.vfame.android.data.models.Item;
import com.vfame.android.data.models.Wrappers;

import app.paging.sources.api.ContentService;

/** The gift shop's items. */
public class ItemsDataSource extends PagingKey<Item> {
    @Override
    protected s.d_2<Wrappers.Paginated<Item>> page(ContentService api, int page) {
        return api.getItems(page);
    }
}
