package app.draft.db;

/**
 * Implemented by DraftDaoImpl, which inserts and deletes rows of the drafts table.
 */
public interface DraftDao {
}
