// Stand-in for androidx FrameworkSQLiteStatement: wraps a real SQLiteStatement (field a); a() = executeUpdateDelete.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteStatement;

public class FrameworkSQLiteStatement {
    public final SQLiteStatement a;

    public FrameworkSQLiteStatement(SQLiteStatement statement) {
        this.a = statement;
    }

    /** executeUpdateDelete: the number of rows changed. */
    public int a() {
        return a.executeUpdateDelete();
    }

    public long executeInsert() {
        return a.executeInsert();
    }
}
