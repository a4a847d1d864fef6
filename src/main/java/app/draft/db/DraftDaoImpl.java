package app.draft.db;

import com.vfame.android.data.entities.Draft;

import d.c0.b;
import d.c0.c_2;
import d.c0.h_2;
import d.c0.m_2;
import d.e0.a.f.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Maps Draft fields to SQL on the drafts table. Every binding index below must match the column
 * order in the insert statement.
 */
public final class DraftDaoImpl implements DraftDao {
  public final h_2 __db;

  public final c_2<Draft> __insertionAdapterOfDraft;

  public final b<Draft> __deletionAdapterOfDraft;

  public final m_2 __preparedStmtOfClearAllDrafts;

  // The names LogoutCompleteListener reads: the same database and clear-all statement.
  public final h_2 db;

  public final m_2 clearStatement;

  public DraftDaoImpl(final h_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfDraft = new c_2<Draft>(__db) {
      @Override
      public String b() {
        // nullif(?, 0) stores an id of 0 as NULL instead of 0. OR ABORT makes a constraint
        // conflict fail the insert rather than replace a row.
        return "INSERT OR ABORT INTO `drafts` (`id`,`video`,`screenshot`,`preview`,`description`,`language`,`is_private`,`has_comments`,`allow_duet`,`cta_label`,`cta_link`,`location`,`latitude`,`longitude`,`song_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(final f_2 statement, final Draft value) {
        // Indices are 1-based and follow the column list: id is 1, song_id is 15.
        statement.a.bindLong(1, value.id);
        if (value.video == null) {
          statement.a.bindNull(2);
        } else {
          statement.a.bindString(2, value.video);
        }
        if (value.screenshot == null) {
          statement.a.bindNull(3);
        } else {
          statement.a.bindString(3, value.screenshot);
        }
        if (value.preview == null) {
          statement.a.bindNull(4);
        } else {
          statement.a.bindString(4, value.preview);
        }
        if (value.description == null) {
          statement.a.bindNull(5);
        } else {
          statement.a.bindString(5, value.description);
        }
        if (value.language == null) {
          statement.a.bindNull(6);
        } else {
          statement.a.bindString(6, value.language);
        }
        final int _tmp;
        // Booleans are bound as integers, e.g. isPrivate true binds 1 and false binds 0.
        _tmp = value.isPrivate ? 1 : 0;
        statement.a.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.hasComments ? 1 : 0;
        statement.a.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.allowDuet ? 1 : 0;
        statement.a.bindLong(9, _tmp_2);
        if (value.ctaLabel == null) {
          statement.a.bindNull(10);
        } else {
          statement.a.bindString(10, value.ctaLabel);
        }
        if (value.ctaLink == null) {
          statement.a.bindNull(11);
        } else {
          statement.a.bindString(11, value.ctaLink);
        }
        if (value.location == null) {
          statement.a.bindNull(12);
        } else {
          statement.a.bindString(12, value.location);
        }
        // latitude and longitude are boxed, so a missing coordinate is stored as NULL, not 0.0.
        if (value.latitude == null) {
          statement.a.bindNull(13);
        } else {
          statement.a.bindDouble(13, value.latitude);
        }
        if (value.longitude == null) {
          statement.a.bindNull(14);
        } else {
          statement.a.bindDouble(14, value.longitude);
        }
        if (value.songId == null) {
          statement.a.bindNull(15);
        } else {
          statement.a.bindLong(15, value.songId);
        }
      }
    };
    this.__deletionAdapterOfDraft = new b<Draft>(__db) {
      @Override
      public String b() {
        // Matches on id alone, so the other fields of the passed Draft play no part.
        return "DELETE FROM `drafts` WHERE `id` = ?";
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfClearAllDrafts = new m_2(__db) {
      @Override
      public String b() {
        // Removes every draft row.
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
    __db.b();
    __db.c();
    try {
      final long id = __insertionAdapterOfDraft.insertAndReturnId(draft);
      __db.l();
      return id;
    } finally {
      __db.g();
    }
  }

  /**
   * The try/finally makes g() run on every path, including a throw. l() is reached only after the
   * delete statement has executed.
   */
  public void deleteDraft(final Draft draft) {
    __db.b();
    __db.c();
    try {
      final m_2 adapter = __deletionAdapterOfDraft;
      final f_2 statement = adapter.a();
      try {
        // Only the id is bound, filling the single placeholder in the delete.
        statement.a.bindLong(1, draft.id);
        statement.a();
      } catch (Throwable e) {
        adapter.c(statement);
        throw e;
      }
      // release the shared statement once it has been executed
      if (statement == adapter.c) {
        adapter.a.set(false);
      }
      __db.l();
    } finally {
      __db.g();
    }
  }
}
