// Stand-in for androidx EntityInsertionAdapter: bind(..) binds an entity to the insert.
package androidx.room;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {
    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * Takes FrameworkSQLiteStatement where the library takes SupportSQLiteStatement.
     */
    protected abstract void bind(FrameworkSQLiteStatement statement, T entity);

    public long insertAndReturnId(T entity) {
        FrameworkSQLiteStatement statement = acquire();
        try {
            bind(statement, entity);
            return statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
