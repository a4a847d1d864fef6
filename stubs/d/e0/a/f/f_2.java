// Stand-in for androidx FrameworkSQLiteStatement (obfuscated name).
package d.e0.a.f;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public class f_2 extends FrameworkSQLiteStatement {
    public f_2(SQLiteStatement statement) {
        super(statement);
    }
}
