// Stand-in for androidx FrameworkSQLiteStatement: wraps SQLiteStatement a; a() = executeUpdateDelete.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteStatement;

public class FrameworkSQLiteStatement {
    public final SQLiteStatement a;

    public FrameworkSQLiteStatement(SQLiteStatement statement) {
        this.a = statement;
    }

    public int a() {
        return a.executeUpdateDelete();
    }

    public long executeInsert() {
        return a.executeInsert();
    }
}
