// Stand-in for androidx PagedList (2.x): the items loaded so far; d.y.j_2 does the loading.
package androidx.paging;

import java.util.*;

public class PagedList<T> extends AbstractList<T> {
    public final Config config;
    private final List<T> items = new ArrayList<>();
    private final List<Callback> callbacks = new ArrayList<>();

    public PagedList(Config config) {
        this.config = config;
    }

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
        return items.size();
    }

    public void loadAround(int index) {
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    protected void append(List<T> page) {
        int start = items.size();
        items.addAll(page);
        for (Callback callback : new ArrayList<>(callbacks))
            callback.onInserted(start, page.size());
    }
}
