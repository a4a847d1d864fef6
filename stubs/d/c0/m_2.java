// Stand-in for androidx SharedSQLiteStatement (obfuscated): b = query, a = acquire, c = release.
package d.c0;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import d.e0.a.f.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class m_2 extends SharedSQLiteStatement {
    public final AtomicBoolean a = mLock;
    public f_2 c;
    public final h_2 db;

    public m_2(h_2 db) {
        this.db = db;
    }

    public abstract String b();

    @Override
    protected FrameworkSQLiteStatement compile() {
        return db.compileStatement(b());
    }

    @Override
    protected void cached(FrameworkSQLiteStatement statement) {
        super.cached(statement);
        c = (f_2) statement;
    }

    public f_2 a() {
        db.b();
        return (f_2) acquire();
    }

    public void c(f_2 statement) {
        release(statement);
    }
}
