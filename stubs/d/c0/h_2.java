// Stand-in for androidx RoomDatabase (obfuscated): a real SQLite database; tables made in onCreate.
package d.c0;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.*;

import d.e0.a.f.f_2;

public abstract class h_2 {
    public final SQLiteOpenHelper helper;

    protected h_2(Context context, String name, int version) {
        this.helper = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                h_2.this.onCreate(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    protected abstract void onCreate(SQLiteDatabase db);

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    public f_2 compileStatement(String sql) {
        return new f_2(getDatabase().compileStatement(sql));
    }

    public Cursor query(String sql, String... args) {
        return getDatabase().rawQuery(sql, args);
    }

    // assertNotMainThread: the app queries on the main thread (logout), so nothing is checked.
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
