/*
 * Stores Draft rows in the drafts table through Room's statement helpers, all tied to the one
 * RoomDatabase passed in. The constructor builds an insert adapter that binds fifteen columns, a
 * delete-by-id statement and a delete-everything statement. insert and deleteDraft each run in
 * their own transaction and must be called off the main thread. getAll runs a plain query and
 * copies five of the columns into new Draft objects.
 */
package app.draft.db;

import com.vfame.android.data.entities.Draft;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DraftDaoImpl implements DraftDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Draft> __insertionAdapterOfDraft;

  public final EntityDeletionOrUpdateAdapter<Draft> __deletionAdapterOfDraft;

  public final SharedSQLiteStatement __preparedStmtOfClearAllDrafts;

  // The names LogoutCompleteListener reads: the same database and clear-all statement.
  public final RoomDatabase db;

  public final SharedSQLiteStatement clearStatement;

  public DraftDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDraft = new EntityInsertionAdapter<Draft>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the id column is generated: a new Draft with
        // id 0 gets a fresh id, while id 7 is stored as 7. OR ABORT makes a duplicate id fail the
        // statement instead of replacing the existing row.
        return "INSERT OR ABORT INTO `drafts` (`id`,`video`,`screenshot`,`preview`,`description`,`language`,`is_private`,`has_comments`,`allow_duet`,`cta_label`,`cta_link`,`location`,`latitude`,`longitude`,`song_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final FrameworkSQLiteStatement statement, final Draft value) {
        statement.bindLong(1, value.id);
        if (value.video == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.video);
        }
        if (value.screenshot == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.screenshot);
        }
        if (value.preview == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.preview);
        }
        if (value.description == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.description);
        }
        if (value.language == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.language);
        }
        // Booleans are stored as 1 or 0. getAll reads column 6 back by comparing it with 1, so any
        // other stored value reads as false.
        final int _tmp;
        _tmp = value.isPrivate ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.hasComments ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.allowDuet ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        if (value.ctaLabel == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.ctaLabel);
        }
        if (value.ctaLink == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.ctaLink);
        }
        if (value.location == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.location);
        }
        // latitude, longitude and songId are boxed, so null binds SQL NULL and any other value is
        // unboxed to a double or long.
        if (value.latitude == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, value.latitude);
        }
        if (value.longitude == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, value.longitude);
        }
        if (value.songId == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, value.songId);
        }
      }
    };
    // Only the query is defined here. deleteDraft binds the id itself, so the row is matched by id
    // alone and the other Draft fields play no part.
    this.__deletionAdapterOfDraft = new EntityDeletionOrUpdateAdapter<Draft>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `drafts` WHERE `id` = ?";
      }
    };
    new AtomicBoolean(false);
    // With no WHERE clause this deletes every row. It is also exposed as clearStatement.
    this.__preparedStmtOfClearAllDrafts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM drafts";
        return _query;
      }
    };
    new AtomicBoolean(false);
    this.db = __db;
    this.clearStatement = __preparedStmtOfClearAllDrafts;
  }

  /** The columns the upload screen sets. */
  public java.util.List<Draft> getAll() {
    final java.util.List<Draft> drafts = new java.util.ArrayList<>();
    // Columns are read by position, so the table's column order must match the insert column list:
    // id 0, video 1, description 4, is_private 6, song_id 14. The highest id comes first, and
    // try-with-resources closes the cursor even if a read throws.
    try (android.database.Cursor c = __db.query("SELECT * FROM drafts ORDER BY id DESC")) {
      while (c.moveToNext()) {
        final Draft d = new Draft();
        d.id = c.getInt(0);
        d.video = c.getString(1);
        d.description = c.getString(4);
        d.isPrivate = c.getInt(6) == 1;
        d.songId = c.getInt(14);
        drafts.add(d);
      }
    }
    return drafts;
  }

  /** Stores a new draft and returns its row id. */
  public long insert(final Draft draft) {
    // Room throws here on the main thread unless the database was built to allow main-thread
    // queries.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // For an id of 0 this is the id the database generated.
      final long id = __insertionAdapterOfDraft.insertAndReturnId(draft);
      __db.setTransactionSuccessful();
      return id;
    } finally {
      // If insertAndReturnId threw, setTransactionSuccessful was skipped, so ending the
      // transaction rolls the insert back.
      __db.endTransaction();
    }
  }

  /**
   * The try/finally makes endTransaction() run on every path, including a throw.
   * setTransactionSuccessful() is reached only after the delete statement has executed.
   */
  public void deleteDraft(final Draft draft) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      final SharedSQLiteStatement adapter = __deletionAdapterOfDraft;
      final FrameworkSQLiteStatement statement = adapter.acquire();
      try {
        statement.bindLong(1, draft.id);
        statement.executeUpdateDelete();
      } catch (Throwable e) {
        // The statement goes back to the adapter before the rethrow, so the shared one is not left
        // locked. finally then ends the transaction without success, which rolls it back.
        adapter.release(statement);
        throw e;
      }
      // release the shared statement once it has been executed
      if (statement == adapter.mStmt) {
        adapter.mLock.set(false);
      }
      // A draft whose id matches no row still commits, having deleted nothing, because the
      // affected-row count is never checked.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
