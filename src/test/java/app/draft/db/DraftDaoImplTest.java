/*
 * Checks the draft DAO against the real Room database under Robolectric. It inserts two drafts,
 * deletes one, and reads the table back with raw SQL to confirm that exactly the kept row remains
 * with its stored values.
 */
package app.draft.db;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.vfame.android.MainApplication;
import com.vfame.android.data.dbs.ClientDatabase;
import com.vfame.android.data.entities.Draft;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DraftDaoImplTest {
    @Test
    public void insertsAndDeletesDrafts() {
        // Gets the database from the application's service registry, so the test uses the same
        // instance the app would.
        ClientDatabase database = MainApplication.services.get(ClientDatabase.class);
        DraftDao dao = database.draftDao();
        Draft kept = new Draft();
        kept.video = "/clips/a.mp4";
        kept.description = "first";
        kept.songId = 7;
        Draft gone = new Draft();
        gone.video = "/clips/b.mp4";
        // insert returns the new row id as a long, and the test narrows it to the int id field so
        // the delete and the later comparison can use it.
        kept.id = (int) dao.insert(kept);
        gone.id = (int) dao.insert(gone);
        dao.deleteDraft(gone);
        try (Cursor c = database.query("SELECT `id`, `video`, `description`, `song_id`, `has_comments` FROM `drafts`")) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(kept.id, c.getInt(0));
            assertEquals("/clips/a.mp4", c.getString(1));
            assertEquals("first", c.getString(2));
            assertEquals(7, c.getInt(3));
            // The test never sets has_comments, so this checks that a new draft stores comments as
            // enabled by default.
            assertEquals(1, c.getInt(4));
        }
    }
}
