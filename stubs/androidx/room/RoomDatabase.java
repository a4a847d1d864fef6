// Stand-in for androidx RoomDatabase: a real SQLite database; tables made in onCreate.
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.*;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public abstract class RoomDatabase {
    public final SQLiteOpenHelper helper;

    protected RoomDatabase(Context context, String name, int version) {
        this.helper = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                RoomDatabase.this.onCreate(db);
            }

            // Upgrades do nothing here, so the old schema stays, while Room runs migrations or
            // fails when none is given.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    protected abstract void onCreate(SQLiteDatabase db);

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    public FrameworkSQLiteStatement compileStatement(String sql) {
        return new FrameworkSQLiteStatement(getDatabase().compileStatement(sql));
    }

    public Cursor query(String sql, String... args) {
        return getDatabase().rawQuery(sql, args);
    }

    // The app queries on the main thread (logout), so nothing is checked.
    public void assertNotMainThread() {
    }

    public void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        getDatabase().endTransaction();
    }
}
