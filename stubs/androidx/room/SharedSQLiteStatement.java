// Stand-in for androidx SharedSQLiteStatement: one cached statement, a fresh one while locked.
package androidx.room;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSQLiteStatement {
    public final AtomicBoolean mLock = new AtomicBoolean(false);
    public FrameworkSQLiteStatement mStmt;
    private final RoomDatabase mDatabase;

    public SharedSQLiteStatement(RoomDatabase database) {
        mDatabase = database;
    }

    protected abstract String createQuery();

    public FrameworkSQLiteStatement acquire() {
        mDatabase.assertNotMainThread();
        if (!mLock.compareAndSet(false, true)) {
            return mDatabase.compileStatement(createQuery());
        }
        if (mStmt == null) {
            mStmt = mDatabase.compileStatement(createQuery());
        }
        return mStmt;
    }

    public void release(FrameworkSQLiteStatement statement) {
        if (statement == mStmt) {
            mLock.set(false);
        }
    }
}
