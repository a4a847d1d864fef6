// Stand-in for androidx EntityInsertionAdapter (obfuscated name): d(..) binds an entity.
package d.c0;

import d.e0.a.f.f_2;

public abstract class c_2<T> extends m_2 {
    public c_2(h_2 db) {
        super(db);
    }

    public abstract void d(f_2 statement, T value);

    public long insertAndReturnId(T value) {
        f_2 statement = a();
        try {
            d(statement, value);
            return statement.executeInsert();
        } finally {
            c(statement);
        }
    }
}
