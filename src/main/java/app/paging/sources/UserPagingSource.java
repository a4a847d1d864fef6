/*
 * Pages through users from ContentService.getUsers, which takes only a page number, beginning at
 * page 1. Its factory creates a source on each Paging request and publishes it on the source
 * LiveData, the route by which callers watch the current loadState. The initial load fetches page
 * 1 and gives 2 as the next key; each later load fetches params.key and gives params.key plus one.
 * Every request sets loadState to LOADING and then LOADED or ERROR.
 */
package app.paging.sources;

import android.annotation.SuppressLint;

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

@SuppressLint("LongLogTag")
public class UserPagingSource extends PageKeyedDataSource<Integer, User> {
    /**
     * IDLE until the first request; set with postValue so it can be updated from any thread.
     */
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE);

    // loads the first page
    @Override
    public void loadInitial(PageKeyedDataSource.LoadInitialParams<Integer> params, PageKeyedDataSource.LoadInitialCallback<Integer, User> callback) {
        loadState.postValue(LoadState.LOADING);

        ContentService service = MainApplication.services.create(ContentService.class);
        service.getUsers(1).enqueue(new Callback<Wrappers.Paginated<User>>() {
            @Override
            public void onResponse(Call<Wrappers.Paginated<User>> call, Response<Wrappers.Paginated<User>> response) {
                int code = response.code();
                // Only a successful response passes a page to Paging; otherwise no page is added
                // and loadState alone records ERROR.
                if (response.isSuccessful()) {
                    Wrappers.Collection body = response.body();

                    // A null previous key means no loadBefore calls; 2 becomes the key handed to
                    // the first loadAfter.
                    callback.onResult(body.data, null, 2);
                    loadState.postValue(LoadState.LOADED);
                } else loadState.postValue(LoadState.ERROR);
            }

            @Override
            public void onFailure(Call<Wrappers.Paginated<User>> call, Throwable t) {
                // When no response is received at all, the state is likewise ERROR and no page is
                // delivered.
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
        service.getUsers(params.key).enqueue(new Callback<Wrappers.Paginated<User>>() {
            @Override
            public void onResponse(Call<Wrappers.Paginated<User>> call, Response<Wrappers.Paginated<User>> response) {
                int code = response.code();
                if (response.isSuccessful()) {
                    Wrappers.Collection body = response.body();

                    // With params.key 4 this fetches page 4 and gives 5 as the next key.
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

    public static class UserSourceFactory extends DataSource.Factory<Integer, User> {
        public MutableLiveData<UserPagingSource> source = new MutableLiveData<>();

        @Override
        public DataSource<Integer, User> create() {
            UserPagingSource s = new UserPagingSource();
            // After invalidation Paging calls create again; posting here makes the new source's
            // loadState reachable by observers.
            source.postValue(s);
            return s;
        }
    }
}
