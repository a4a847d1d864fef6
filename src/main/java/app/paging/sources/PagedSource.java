/*
 * Base for sources whose pages come numbered from the API: subclasses give only page, which builds
 * the request. loadInitial asks for page 1 and loadAfter for the key it is given, each handing the
 * next number on. Every request passes through ServerLoad.run together with loadState.
 */
package app.paging.sources;

import com.vfame.android.MainApplication;
import com.vfame.android.data.models.Wrappers;

import java.util.List;
import java.util.function.Consumer;

import app.core.data.state.LoadState;
import app.paging.sources.api.ContentService;
import retrofit2.Call;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

/** Pages 1, 2, ... of a list the API serves; loadState (also named data) follows each request. */
public abstract class PagedSource<T> extends PageKeyedDataSource<Integer, T> {
    /**
     * data is the same object as loadState, not a second LiveData.
     */
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE), data = loadState;

    abstract Call<Wrappers.Paginated<T>> page(ContentService api, int page);

    @Override
    public void loadInitial(PageKeyedDataSource.LoadInitialParams<Integer> params, PageKeyedDataSource.LoadInitialCallback<Integer, T> callback) {
        // Page 1 with no previous key, so loadBefore is never asked for; the next key is 2.
        load(1, data -> callback.onResult(data, null, 2));
    }

    @Override
    public void loadBefore(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, T> callback) {
    }

    @Override
    public void loadAfter(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, T> callback) {
        // Key 5 loads page 5 and hands 6 on.
        load(params.key, data -> callback.onResult(data, params.key + 1));
    }

    void load(int page, Consumer<List<T>> done) {
        ServerLoad.run(page(MainApplication.services.create(ContentService.class), page), loadState, done);
    }
}
