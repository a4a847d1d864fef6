// Stand-in for androidx FrameworkSQLiteStatement: binds and runs an SQLiteStatement.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteStatement;

/**
 * Does not implement SupportSQLiteStatement, as the library's class does.
 */
public class FrameworkSQLiteStatement {
    private final SQLiteStatement mDelegate;

    public FrameworkSQLiteStatement(SQLiteStatement statement) {
        mDelegate = statement;
    }

    public void bindNull(int index) {
        mDelegate.bindNull(index);
    }

    public void bindLong(int index, long value) {
        mDelegate.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        mDelegate.bindDouble(index, value);
    }

    public void bindString(int index, String value) {
        mDelegate.bindString(index, value);
    }

    public int executeUpdateDelete() {
        return mDelegate.executeUpdateDelete();
    }

    public long executeInsert() {
        return mDelegate.executeInsert();
    }
}
