/*
 * Supplies SQL for Room shared delete statements over the bannerRecord, clinicalTrial, keywords,
 * levelProgress, personalBest, references and orderedReferences tables, chosen by the kind given
 * at construction. SharedSQLiteStatement calls createQuery when it compiles the statement, and
 * callers bind the ? placeholder, where there is one, before executing.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteStatements2 extends SharedSQLiteStatement {
    /**
     * Picks the SQL; each text appears under two kinds, e.g. 0 and 2 both clear bannerRecord and
     * 24 and 28 both filter references by containerId.
     */
    public final int kind;
    public DeleteStatements2(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Example: kind 24 yields a delete from references filtered by containerId, so the caller
        // must bind a container id as parameter 1 before executing it.
        switch (kind) {
            case 0:

                return "DELETE FROM bannerRecord";

            case 1:

                return "DELETE FROM bannerRecord WHERE id = ?";

            case 2:

                return "DELETE FROM bannerRecord";

            case 3:

                return "DELETE FROM bannerRecord WHERE id = ?";

            case 4:

                return "DELETE FROM clinicalTrial WHERE id = ?";

            case 5:

                return "DELETE FROM clinicalTrial";

            case 6:

                return "DELETE FROM clinicalTrial WHERE id = ?";

            case 7:

                return "DELETE FROM clinicalTrial";

            case 8:

                return "DELETE FROM keywords";

            case 9:

                return "DELETE FROM `keywords` WHERE containerId = ?";

            case 10:

                return "DELETE FROM keywords";

            case 11:

                return "DELETE FROM `keywords` WHERE containerId = ?";

            case 12:

                return "DELETE FROM levelProgress WHERE levelProgressId = ?";

            case 13:

                // SQL keywords are case-insensitive, so the lower-case where behaves like WHERE.
                return "DELETE FROM levelProgress where achievementId = ?";

            case 14:

                return "DELETE FROM levelProgress";

            case 15:

                return "DELETE FROM levelProgress WHERE levelProgressId = ?";

            case 16:

                return "DELETE FROM levelProgress where achievementId = ?";

            case 17:

                return "DELETE FROM levelProgress";

            case 18:

                return "DELETE FROM personalBest WHERE personalBestId = ?";

            case 19:

                return "DELETE FROM personalBest";

            case 20:

                return "DELETE FROM personalBest WHERE personalBestId = ?";

            case 21:

                return "DELETE FROM personalBest";

            case 22:

                // references is quoted because REFERENCES is an SQL keyword.
                return "DELETE FROM `references`";

            case 23:

                return "DELETE FROM `orderedReferences`";

            case 24:

                return "DELETE FROM `references` WHERE containerId = ?";

            case 25:

                return "DELETE FROM `orderedReferences` WHERE containerId = ?";

            case 26:

                return "DELETE FROM `references`";

            case 27:

                return "DELETE FROM `orderedReferences`";

            case 28:

                return "DELETE FROM `references` WHERE containerId = ?";

            // Kind 29 and any value outside 0 to 28, including negatives, land here and target
            // orderedReferences by containerId.
            default:

                return "DELETE FROM `orderedReferences` WHERE containerId = ?";

        }
    }
}
