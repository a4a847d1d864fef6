// Stand-in for androidx.paging DataSource (obfuscated d.y.e_2): b() = invalidate(); nested a = DataSource.Factory.
package d.y;

public abstract class e_2<K, V> extends androidx.paging.DataSource<K, V> {
    public void b() {
        invalidate();
    }

    /** DataSource.Factory: a() creates a fresh source. */
    public abstract static class a<K, V> {
        public abstract d.y.e_2<K, V> a();
    }
}
