/*
 * Pages song search results for a query, starting at page 1, and reports each request's progress
 * in loadState. loadInitial and loadAfter both run through load, which posts LOADING, enqueues the
 * getSongs call and, on success, hands the page's data on with the next key. The Factory's query
 * is read only when create runs, so a new query takes effect through a fresh source.
 */
package app.paging.sources;

import com.vfame.android.MainApplication;
import com.vfame.android.data.models.Song;
import com.vfame.android.data.models.Wrappers;

import app.core.data.state.LoadState;
import app.paging.sources.api.ContentService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.DataSource;

/** Pages of the song catalogue whose title or artist contains the query (all songs for none). */
public class ClipsTagQuery extends PageKeyedDataSource<Integer, Song> {
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE);
    public final String query;

    public ClipsTagQuery(String query) {
        this.query = query;
    }

    @Override
    public void loadInitial(PageKeyedDataSource.LoadInitialParams<Integer> params, PageKeyedDataSource.LoadInitialCallback<Integer, Song> callback) {
        // Wraps the initial callback as a LoadCallback so load serves both cases; a page-1 result
        // gets no previous key and next key 2.
        load(1, new PageKeyedDataSource.LoadCallback<Integer, Song>() {
            @Override
            public void onResult(java.util.List<Song> data, Integer next) {
                callback.onResult(data, null, next);
            }
        });
    }

    @Override
    public void loadBefore(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, Song> callback) {
    }

    @Override
    public void loadAfter(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, Song> callback) {
        // The key is the page number itself: key 4 requests page 4.
        load(params.key, callback);
    }

    private void load(int page, PageKeyedDataSource.LoadCallback<Integer, Song> callback) {
        // Posted before the request, so observers see LOADING until the response comes.
        loadState.postValue(LoadState.LOADING);
        MainApplication.services.create(ContentService.class).getSongs(query, page).enqueue(new Callback<Wrappers.Paginated<Song>>() {
            @Override
            public void onResponse(Call<Wrappers.Paginated<Song>> call, Response<Wrappers.Paginated<Song>> response) {
                // Only a 2xx response counts; for any other status, as for a network failure in
                // onFailure, loadState becomes ERROR.
                if (response.isSuccessful()) {
                    // The data reach the list before LOADED is posted.
                    callback.onResult(response.body().data, page + 1);
                    loadState.postValue(LoadState.LOADED);
                } else loadState.postValue(LoadState.ERROR);
            }

            @Override
            public void onFailure(Call<Wrappers.Paginated<Song>> call, Throwable t) {
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    /** Makes each new source with the query held at that moment, and publishes it. */
    public static class Factory extends DataSource.Factory<Integer, Song> {
        public final MutableLiveData<ClipsTagQuery> sourceLiveData = new MutableLiveData<>();
        public String query;

        @Override
        public DataSource<Integer, Song> create() {
            ClipsTagQuery source = new ClipsTagQuery(query);
            sourceLiveData.postValue(source);
            return source;
        }
    }
}
