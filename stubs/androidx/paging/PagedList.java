// Stand-in for androidx.paging PagedList (paging 2.x): the items loaded so far; d.y.j_2 does the loading.
package androidx.paging;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class PagedList<T> extends AbstractList<T> {
    public final Config config;
    private final List<T> items = new ArrayList<>();
    private final List<Callback> callbacks = new ArrayList<>();

    public PagedList(Config config) {
        this.config = config;
    }

    /** Told when a page is appended. */
    public interface Callback {
        void onInserted(int position, int count);
    }

    public static class Config {
        public final int pageSize;
        public final int prefetchDistance;
        public final boolean enablePlaceholders;
        public final int initialLoadSizeHint;
        public final int maxSize;

        public Config(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint, int maxSize) {
            this.pageSize = pageSize;
            this.prefetchDistance = prefetchDistance;
            this.enablePlaceholders = enablePlaceholders;
            this.initialLoadSizeHint = initialLoadSizeHint;
            this.maxSize = maxSize;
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

    /** Reading near the end loads the next page (see d.y.j_2). */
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
