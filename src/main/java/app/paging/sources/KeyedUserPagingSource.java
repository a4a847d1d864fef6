/*
 * Pages through users fetched from ContentService.getKeyedUsers for one fixed key, numbering pages
 * from 1. The nested factory builds a new source each time Paging asks for one and publishes it
 * through its source LiveData, so a screen can follow the current source's loadState. loadInitial
 * fetches page 1 and returns 2 as the next key. loadAfter fetches the page it is given and returns
 * that number plus one, so pages are requested as 1, 2, 3 and onward. Each request moves loadState
 * to LOADING, then to LOADED or ERROR.
 */
package app.paging.sources;

import com.vfame.android.MainApplication;
import com.vfame.android.data.models.User;
import com.vfame.android.data.models.Wrappers;

import app.paging.sources.api.ContentService;
import app.core.data.state.LoadState;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.DataSource;

public class KeyedUserPagingSource extends PageKeyedDataSource<Integer, User> {
    /**
     * Starts as IDLE; postValue lets the state be set from any thread, and observers receive it on
     * the main thread.
     */
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE);
    /**
     * Sent with every page request, so all pages of one source share the same key.
     */
    public final String key;

    // loads the first page
    @Override
    public void loadInitial(PageKeyedDataSource.LoadInitialParams<Integer> params, PageKeyedDataSource.LoadInitialCallback<Integer, User> callback) {
        loadState.postValue(LoadState.LOADING);

        ContentService service = MainApplication.services.create(ContentService.class);
        service.getKeyedUsers(key, 1).enqueue(new Callback<Wrappers.Paginated<User>>() {
            @Override
            public void onResponse(Call<Wrappers.Paginated<User>> call, Response<Wrappers.Paginated<User>> response) {
                int code = response.code();
                // On a non-success status the callback is never called, so no page is added and
                // only loadState reports ERROR.
                if (response.isSuccessful()) {
                    Wrappers.Collection body = response.body();

                    // A null previous key tells Paging nothing precedes page 1; the 2 becomes
                    // params.key of the first loadAfter call.
                    callback.onResult(body.data, null, 2);
                    loadState.postValue(LoadState.LOADED);
                } else loadState.postValue(LoadState.ERROR);
            }

            @Override
            public void onFailure(Call<Wrappers.Paginated<User>> call, Throwable t) {
                // A request that produced no response at all ends the same way: ERROR and no page.
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    // earlier pages are never loaded
    @Override
    public void loadBefore(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, User> callback) {
    }

    // loads the page after the given key
    @Override
    public void loadAfter(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, User> callback) {
        loadState.postValue(LoadState.LOADING);

        ContentService service = MainApplication.services.create(ContentService.class);
        service.getKeyedUsers(key, params.key).enqueue(new Callback<Wrappers.Paginated<User>>() {
            @Override
            public void onResponse(Call<Wrappers.Paginated<User>> call, Response<Wrappers.Paginated<User>> response) {
                int code = response.code();
                if (response.isSuccessful()) {
                    Wrappers.Collection body = response.body();

                    // Example: called with params.key 3, it requests page 3 and passes 4 as the
                    // key for the following load.
                    callback.onResult(body.data, params.key + 1);
                    loadState.postValue(LoadState.LOADED);
                } else loadState.postValue(LoadState.ERROR);
            }

            @Override
            public void onFailure(Call<Wrappers.Paginated<User>> call, Throwable t) {
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    public KeyedUserPagingSource(String key) {
        this.key = key;
    }

    public static class KeyedUserSourceFactory extends DataSource.Factory<Integer, User> {
        public MutableLiveData<KeyedUserPagingSource> source = new MutableLiveData<>();
        public String key;

        public KeyedUserSourceFactory(String key) {
            this.key = key;
        }

        @Override
        public DataSource<Integer, User> create() {
            KeyedUserPagingSource s = new KeyedUserPagingSource(key);
            // Paging calls create again after a source is invalidated; posting each new source
            // lets observers switch to its loadState. The key is read at this point, so changing
            // the factory's key affects only sources created afterwards.
            source.postValue(s);
            return s;
        }
    }
}
