// Stand-in for androidx.paging DataSource (obfuscated): b = invalidate; a = Factory.
package d.y;

public abstract class e_2<K, V> extends androidx.paging.DataSource<K, V> {
    public void b() {
        invalidate();
    }

    public abstract static class a<K, V> {
        public abstract d.y.e_2<K, V> a();
    }
}
