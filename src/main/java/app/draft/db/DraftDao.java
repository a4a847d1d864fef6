/*
 * Declares draft storage: insert returning a row id, delete one draft, list all.
 */
package app.draft.db;

import com.vfame.android.data.entities.Draft;

public interface DraftDao {
    long insert(Draft draft);

    void deleteDraft(Draft draft);

    java.util.List<Draft> getAll();
}
