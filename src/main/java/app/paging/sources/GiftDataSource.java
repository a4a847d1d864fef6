/*
 * Names the getGifts endpoint for PagingKey's paging; its Factory makes a new GiftDataSource on
 * each create.
 */
package app.paging.sources;

import com.vfame.android.data.models.Gift;
import com.vfame.android.data.models.Wrappers;

import app.paging.sources.api.ContentService;
import retrofit2.Call;
import androidx.lifecycle.MutableLiveData;

/** The gifts I received, one row per item. */
public class GiftDataSource extends PagingKey<Gift> {
    @Override
    protected Call<Wrappers.Paginated<Gift>> page(ContentService api, int page) {
        return api.getGifts(page);
    }

    public static class Factory extends PagingKey.Factory<Gift> {
        /**
         * The same LiveData as sourceLiveData, not a copy, since the parent constructor has set it
         * before this field is initialised.
         */
        public final MutableLiveData<PagingKey<Gift>> dataSourceLiveData = sourceLiveData;

        public Factory() {
            super(GiftDataSource::new);
        }
    }
}
