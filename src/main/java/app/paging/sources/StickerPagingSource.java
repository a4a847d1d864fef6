/*
 * Pages through stickers from ContentService.getStickers, filtered by a query string and a set of
 * ids, numbering pages from 1. A factory creates each source and posts it to its source LiveData,
 * which is how callers reach the loadState of whichever source is current. The first load asks for
 * page 1 and names 2 as the next key; each later load asks for the key it receives and names that
 * key plus one. Every request sets loadState to LOADING and then to LOADED on success or ERROR
 * otherwise.
 */
package app.paging.sources;

import com.vfame.android.MainApplication;
import com.vfame.android.data.models.Sticker;
import com.vfame.android.data.models.Wrappers;

import app.paging.sources.api.ContentService;
import app.core.data.state.LoadState;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.DataSource;

public class StickerPagingSource extends PageKeyedDataSource<Integer, Sticker> {
    /**
     * Observed through the factory's source LiveData; postValue is used so updates can come from
     * any thread.
     */
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE);
    /**
     * Sent unchanged with every page request together with query; the constructor keeps the same
     * Iterable object it is given.
     */
    public final Iterable<Integer> ids;
    public final String query;

    // loads the first page
    @Override
    public void loadInitial(PageKeyedDataSource.LoadInitialParams<Integer> params, PageKeyedDataSource.LoadInitialCallback<Integer, Sticker> callback) {
        loadState.postValue(LoadState.LOADING);

        ContentService service = MainApplication.services.create(ContentService.class);
        service.getStickers(query, ids, 1).enqueue(new Callback<Wrappers.Paginated<Sticker>>() {
            @Override
            public void onResponse(Call<Wrappers.Paginated<Sticker>> call, Response<Wrappers.Paginated<Sticker>> response) {
                int code = response.code();
                if (response.isSuccessful()) {
                    // Only a successful response reaches onResult; any other status leaves the
                    // page unloaded and marks ERROR.
                    Wrappers.Collection body = response.body();

                    // No previous key, so Paging never asks for pages before 1; the next key 2 is
                    // what the first loadAfter receives.
                    callback.onResult(body.data, null, 2);
                    loadState.postValue(LoadState.LOADED);
                } else loadState.postValue(LoadState.ERROR);
            }

            @Override
            public void onFailure(Call<Wrappers.Paginated<Sticker>> call, Throwable t) {
                // Failures without a response, such as a dropped connection, also give ERROR
                // without calling the callback.
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    // earlier pages are never loaded
    @Override
    public void loadBefore(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, Sticker> callback) {
    }

    // loads the page after the given key
    @Override
    public void loadAfter(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, Sticker> callback) {
        loadState.postValue(LoadState.LOADING);

        ContentService service = MainApplication.services.create(ContentService.class);
        service.getStickers(query, ids, params.key).enqueue(new Callback<Wrappers.Paginated<Sticker>>() {
            @Override
            public void onResponse(Call<Wrappers.Paginated<Sticker>> call, Response<Wrappers.Paginated<Sticker>> response) {
                int code = response.code();
                if (response.isSuccessful()) {
                    Wrappers.Collection body = response.body();

                    // For params.key 5 this requests page 5 and hands back 6; the key grows by one
                    // per page whatever the page holds.
                    callback.onResult(body.data, params.key + 1);
                    loadState.postValue(LoadState.LOADED);
                } else loadState.postValue(LoadState.ERROR);
            }

            @Override
            public void onFailure(Call<Wrappers.Paginated<Sticker>> call, Throwable t) {
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    public StickerPagingSource(Iterable<Integer> ids, String query) {
        this.ids = ids;
        this.query = query;
    }

    public static class StickerSourceFactory extends DataSource.Factory<Integer, Sticker> {
        public MutableLiveData<StickerPagingSource> source = new MutableLiveData<>();
        /**
         * Public and mutable; create reads ids and query each time it runs, so new values reach
         * only sources built after the change.
         */
        public Iterable<Integer> ids;
        public String query;

        public StickerSourceFactory(Iterable<Integer> ids, String query) {
            this.ids = ids;
            this.query = query;
        }

        @Override
        public DataSource<Integer, Sticker> create() {
            // Each source is built from ids and query.
            StickerPagingSource s = new StickerPagingSource(ids, query);
            // Each invalidation makes Paging call create again, and posting here keeps observers
            // pointed at the live source.
            source.postValue(s);
            return s;
        }
    }
}
