// Stand-in for androidx.paging PagedList (obfuscated d.y.j_2): pages of a PageKeyedDataSource; reading near the end loads the next.
package d.y;

import android.os.Handler;
import android.os.Looper;

import androidx.paging.PagedList;

import java.util.List;

public class j_2<T> extends PagedList<T> {
    final h_2<Object, T> source;
    private Object nextKey;
    private boolean loading;

    /** PagedList.Config. */
    public static class b extends PagedList.Config {
        public b(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint, int maxSize) {
            super(pageSize, prefetchDistance, enablePlaceholders, initialLoadSizeHint, maxSize);
        }
    }

    @SuppressWarnings("unchecked")
    j_2(h_2<?, T> source, PagedList.Config config) {
        super(config);
        this.source = (h_2<Object, T>) source;
    }

    /** Loads the first page; loaded runs on the main thread once it is in. */
    void loadInitial(Runnable loaded) {
        loading = true;
        source.m(new h_2.e_2<>(), new h_2.c_2<Object, T>() {
            @Override
            public void a(List<T> data, Object previousKey, Object next) {
                onMain(() -> {
                    if (source.isInvalid())
                        return;
                    took(data, next);
                    loaded.run();
                });
            }
        });
    }

    @Override
    public void loadAround(int index) {
        if (loading || nextKey == null || source.isInvalid() || index < size() - config.prefetchDistance)
            return;
        loading = true;
        Object key = nextKey;
        // Posted, so a page never lands in the middle of the adapter binding the item that asked for it.
        new Handler(Looper.getMainLooper()).post(() -> source.k(new h_2.f_2<>(key), new h_2.a<Object, T>() {
            @Override
            public void a(List<T> data, Object adjacentKey) {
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
        if (data != null && !data.isEmpty())
            append(data);
    }

    static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper())
            r.run();
        else
            new Handler(Looper.getMainLooper()).post(r);
    }
}
