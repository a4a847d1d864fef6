// Stand-in for androidx.room.SharedSQLiteStatement: one cached compiled statement, locked while in use
// (a second user gets a fresh one). d.c0.m_2 is the same class under its obfuscated names.
package androidx.room;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSQLiteStatement {
    public final AtomicBoolean mLock = new AtomicBoolean(false);
    public FrameworkSQLiteStatement mStmt;

    protected abstract String createQuery();

    protected abstract FrameworkSQLiteStatement compile(String sql);

    /** Called when the cached statement is first compiled. */
    protected void cached(FrameworkSQLiteStatement statement) {
        mStmt = statement;
    }

    public FrameworkSQLiteStatement acquire() {
        if (!mLock.compareAndSet(false, true)) {
            return compile(createQuery());
        }
        if (mStmt == null) {
            cached(compile(createQuery()));
        }
        return mStmt;
    }

    public void release(FrameworkSQLiteStatement statement) {
        if (statement == mStmt) {
            mLock.set(false);
        }
    }
}
