/*
 * Serves the factory's in-memory list to the Paging library in slices of PAGE items, keyed by
 * slice index from 0, with no server calls. Each new source from Factory reads the list the
 * factory holds at that moment and is published to sourceLiveData.
 */
package app.main.ui.data;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.DataSource;

/** Pages a list already fetched (the factory's items), a page size at a time. */
public class NewsDataSource extends PageKeyedDataSource<Integer, Object> {
    static final int PAGE = 15;
    public final List<?> items;

    public NewsDataSource(List<?> items) {
        this.items = items;
    }

    /**
     * Both bounds are clamped to the size: with 40 items, index 2 gives items 30 to 39 and index 3
     * an empty page. The copy keeps the page apart from the subList view of items.
     */
    private List<Object> page(int index) {
        return new ArrayList<>(items.subList(Math.min(index * PAGE, items.size()), Math.min((index + 1) * PAGE, items.size())));
    }

    @Override
    public void loadInitial(PageKeyedDataSource.LoadInitialParams<Integer> params, PageKeyedDataSource.LoadInitialCallback<Integer, Object> callback) {
        // The previous key is null, so loadBefore is never asked for.
        callback.onResult(page(0), null, 1);
    }

    @Override
    public void loadBefore(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, Object> callback) {
    }

    @Override
    public void loadAfter(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, Object> callback) {
        // Key 2 returns slice 2 and hands key 3 on.
        callback.onResult(page(params.key), params.key + 1);
    }

    public static class Factory extends DataSource.Factory<Integer, Object> {
        public List items = new ArrayList<>();
        public final MutableLiveData<NewsDataSource> sourceLiveData = new MutableLiveData<>();

        @Override
        public DataSource<Integer, Object> create() {
            NewsDataSource s = new NewsDataSource(items);
            // setValue must run on the main thread.
            sourceLiveData.setValue(s);
            return s;
        }
    }
}
