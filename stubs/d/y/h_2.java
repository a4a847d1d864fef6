// Stand-in for androidx PageKeyedDataSource (obfuscated): m = loadInitial, l/k = loadBefore/After.
package d.y;

import java.util.List;

public abstract class h_2<K, V> extends d.y.e_2<K, V> {
    public abstract void m(e_2<K> params, c_2<K, V> callback);

    public abstract void l(f_2<K> params, a<K, V> callback);

    public abstract void k(f_2<K> params, a<K, V> callback);

    public static class e_2<K> {
    }

    public static class f_2<K> {
        public final K a;

        public f_2(K key) {
            a = key;
        }
    }

    public abstract static class c_2<K, V> {
        public abstract void a(List<V> data, K previousKey, K nextKey);
    }

    public abstract static class a<K, V> {
        public abstract void a(List<V> data, K adjacentKey);
    }
}
