// Stand-in for androidx RoomDatabase (obfuscated name): wraps a real SQLite database opened by a
// SQLiteOpenHelper; subclasses create their tables in onCreate. b/c/l/g and the real names both work.
package d.c0;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import d.e0.a.f.f_2;

public abstract class h_2 {
    public final SQLiteOpenHelper helper;

    /** name null gives an in-memory database. */
    protected h_2(Context context, String name, int version) {
        this.helper = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                h_2.this.onCreate(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                h_2.this.onUpgrade(db, oldVersion, newVersion);
            }
        };
    }

    protected abstract void onCreate(SQLiteDatabase db);

    protected void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    public f_2 compileStatement(String sql) {
        return new f_2(getDatabase().compileStatement(sql));
    }

    public Cursor query(String sql, String... args) {
        return getDatabase().rawQuery(sql, args);
    }

    /** assertNotMainThread. The app's database allows main-thread queries (logout clears drafts there), so nothing to check. */
    public void b() {
    }

    public void c() {
        getDatabase().beginTransaction();
    }

    public void l() {
        getDatabase().setTransactionSuccessful();
    }

    public void g() {
        getDatabase().endTransaction();
    }

    public void beginTransaction() {
        c();
    }

    public void setTransactionSuccessful() {
        l();
    }

    public void endTransaction() {
        g();
    }
}
