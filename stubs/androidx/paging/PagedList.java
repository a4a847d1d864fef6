// Stand-in for androidx PagedList (2.x): pages of a PageKeyedDataSource; reading near the end loads more.
package androidx.paging;

import android.os.*;

import java.util.*;

public class PagedList<T> extends AbstractList<T> {
    public final Config config;
    private final PageKeyedDataSource<Object, T> source;
    private final List<T> items = new ArrayList<>();
    private final List<Callback> callbacks = new ArrayList<>();
    private Object nextKey;
    private boolean loading;

    @SuppressWarnings("unchecked")
    PagedList(PageKeyedDataSource<?, T> source, Config config) {
        this.source = (PageKeyedDataSource<Object, T>) source;
        this.config = config;
    }

    /**
     * Has only onInserted in this stub; androidx's Callback also has onChanged and onRemoved.
     */
    public interface Callback {
        void onInserted(int position, int count);
    }

    // Pages are as long as the source makes them; only the prefetch distance is used.
    public static class Config {
        public final int prefetchDistance;

        public Config(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint, int maxSize) {
            this.prefetchDistance = prefetchDistance;
        }
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        // Counts loaded items only, unlike androidx, which adds null placeholders to the size when
        // they are enabled and the source reports a total.
        return items.size();
    }

    void loadInitial(Runnable loaded) {
        loading = true;
        source.loadInitial(new PageKeyedDataSource.LoadInitialParams<>(), new PageKeyedDataSource.LoadInitialCallback<Object, T>() {
            @Override
            public void onResult(List<T> data, Object previousKey, Object next) {
                onMain(() -> {
                    if (source.isInvalid())
                        return;
                    took(data, next);
                    loaded.run();
                });
            }
        });
    }

    public void loadAround(int index) {
        if (loading || nextKey == null || source.isInvalid() || index < size() - config.prefetchDistance)
            return;
        loading = true;
        Object key = nextKey;
        // Posted: a page never lands while the adapter binds the item that asked for it.
        new Handler(Looper.getMainLooper()).post(() -> source.loadAfter(new PageKeyedDataSource.LoadParams<>(key),
                new PageKeyedDataSource.LoadCallback<Object, T>() {
            @Override
            public void onResult(List<T> data, Object adjacentKey) {
                onMain(() -> {
                    if (!source.isInvalid())
                        took(data, adjacentKey);
                });
            }
        }));
    }

    private void took(List<T> data, Object next) {
        loading = false;
        // An empty page ends the list.
        nextKey = data == null || data.isEmpty() ? null : next;
        if (data != null && !data.isEmpty()) {
            int start = items.size();
            items.addAll(data);
            for (Callback callback : new ArrayList<>(callbacks))
                callback.onInserted(start, data.size());
        }
    }

    static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper())
            r.run();
        else
            new Handler(Looper.getMainLooper()).post(r);
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }
}
