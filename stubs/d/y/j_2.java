// Stand-in for androidx PagedList (obfuscated): pages of a h_2; reading near the end loads more.
package d.y;

import android.os.*;

import androidx.paging.PagedList;

import java.util.List;

public class j_2<T> extends PagedList<T> {
    final h_2<Object, T> source;
    private Object nextKey;
    private boolean loading;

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
        // Posted: a page never lands while the adapter binds the item that asked for it.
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
