/*
 * Opens the local database at version 1, creates the drafts table in onCreate with the columns
 * DraftDaoImpl binds, and hands out a single DraftDaoImpl for each database instance.
 */
package com.vfame.android.data.dbs;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.draft.db.DraftDao;
import app.draft.db.DraftDaoImpl;
import androidx.room.RoomDatabase;

/** The app's local database (drafts), on real SQLite. */
public class ClientDatabase extends RoomDatabase {
    private DraftDao draftDao;

    /** name null keeps the database in memory. */
    public ClientDatabase(Context context, String name) {
        super(context, name, 1);
    }

    @Override
    protected void onCreate(SQLiteDatabase db) {
        // Columns as DraftDaoImpl's insert binds them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `drafts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " `video` TEXT, `screenshot` TEXT, `preview` TEXT, `description` TEXT, `language` TEXT,"
                + " `is_private` INTEGER NOT NULL, `has_comments` INTEGER NOT NULL, `allow_duet` INTEGER NOT NULL,"
                + " `cta_label` TEXT, `cta_link` TEXT, `location` TEXT, `latitude` REAL, `longitude` REAL,"
                + " `song_id` INTEGER)");
    }

    /**
     * Synchronized, so callers racing on the first call still share one lazily made DraftDaoImpl;
     * every later call returns that same object.
     */
    public synchronized DraftDao draftDao() {
        if (draftDao == null) {
            draftDao = new DraftDaoImpl(this);
        }
        return draftDao;
    }
}
