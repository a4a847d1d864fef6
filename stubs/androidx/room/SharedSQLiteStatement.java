// Stand-in for androidx SharedSQLiteStatement: one cached statement, a fresh one while locked.
package androidx.room;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSQLiteStatement {
    public final AtomicBoolean mLock = new AtomicBoolean(false);
    public FrameworkSQLiteStatement mStmt;

    protected abstract FrameworkSQLiteStatement compile();

    protected void cached(FrameworkSQLiteStatement statement) {
        mStmt = statement;
    }

    public FrameworkSQLiteStatement acquire() {
        if (!mLock.compareAndSet(false, true)) {
            return compile();
        }
        if (mStmt == null) {
            cached(compile());
        }
        return mStmt;
    }

    public void release(FrameworkSQLiteStatement statement) {
        if (statement == mStmt) {
            mLock.set(false);
        }
    }
}
