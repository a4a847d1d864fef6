// Stand-in for androidx EntityDeletionOrUpdateAdapter (obfuscated name).
package d.c0;

public abstract class b<T> extends m_2 {
    public b(h_2 db) {
        super(db);
    }
}
