/*
 * Holds one fixed SQL string, chosen by an integer at construction, for Room's shared reusable
 * statement. Room's acquire() calls createQuery() when it needs to compile a new statement, so
 * kind must stay fixed for the object's life.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteQueryStatement extends SharedSQLiteStatement {
    // Selects which SQL statement createQuery() returns.
    public final int kind;

    /**
     * No range check is made; any kind outside 0 to 28 falls through to the default branch.
     */
    public DeleteQueryStatement(final RoomDatabase roomDatabase, final int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Several kinds map to the same SQL, such as 0 and 2 or 4 and 7, so two kinds can produce
        // one identical statement.
        switch (this.kind) {
            // Strings with a "?" need the caller to bind each placeholder on the acquired
            // statement before executing it.
            case 0:
                return "DELETE FROM achievement WHERE achievementId = ?";
            case 1:
                return "DELETE FROM achievement";
            case 2:
                return "DELETE FROM achievement WHERE achievementId = ?";
            case 3:
                return "DELETE FROM achievement";
            case 4:
                return "DELETE FROM apiSyncOperation";
            case 5:
                return "DELETE FROM apiSyncOperation WHERE id = ?";
            case 6:
                return "DELETE FROM apiSyncOperation WHERE apiSyncOperationType = ?";
            case 7:
                return "DELETE FROM apiSyncOperation";
            case 8:
                return "DELETE FROM apiSyncOperation WHERE id = ?";
            case 9:
                return "DELETE FROM apiSyncOperation WHERE apiSyncOperationType = ?";
            case 10:
                return "DELETE FROM articleContent";
            case 11:
                return "DELETE FROM articleContent WHERE articleId = ?";
            case 12:
                return "DELETE FROM articleContent";
            case 13:
                return "DELETE FROM articleContent WHERE articleId = ?";
            case 14:
                return "DELETE FROM article";
            case 15:
                return "DELETE FROM article WHERE id = ?";
            case 16:
                return "DELETE FROM article";
            case 17:
                return "DELETE FROM article WHERE id = ?";
            case 18:
                return "DELETE FROM asset";
            case 19:
                // Takes two bindings: localUri at index 1 and id at index 2, following their order
                // in the SQL.
                return "UPDATE asset SET localUri = ? WHERE id = ?";
            case 20:
                return "DELETE FROM asset WHERE id = ?";
            case 21:
                return "DELETE FROM asset";
            case 22:
                return "UPDATE asset SET localUri = ? WHERE id = ?";
            case 23:
                return "DELETE FROM asset WHERE id = ?";
            case 24:
                return "DELETE FROM badge WHERE badgeId = ?";
            case 25:
                return "DELETE FROM badge where levelProgressId = ?";
            case 26:
                return "DELETE FROM badge";
            case 27:
                return "DELETE FROM badge WHERE badgeId = ?";
            case 28:
                return "DELETE FROM badge where levelProgressId = ?";
            // Catches kind 29 and every other unmatched value, including negatives.
            default:
                return "DELETE FROM badge";
        }
    }
}
