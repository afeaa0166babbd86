/*
 * Supplies the SQL text for a family of Room shared statements that clear or update rows in
 * several tables, choosing the text by an integer variant fixed at construction. Room may reuse
 * the compiled statement across calls, so a caller binds any ? argument and executes it each time.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteStatements extends SharedSQLiteStatement {
    public final int variant;

    public DeleteStatements(RoomDatabase roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Variants 0 to 28 map to fixed strings, and every other value, including 29 and
        // negatives, reaches default. Several cases give identical text: 4–7 repeat 0–3, 10–11
        // repeat 8–9, 15–17 repeat 12–14, 20–21 repeat 18–19, 24–25 repeat 22–23, and 28 and
        // default repeat 26–27, so editing one case leaves its twin unchanged.
        switch (this.variant) {
            case 0:
                return "DELETE FROM requirementProgress WHERE localRequirementProgressId = ?";
            case 1:
                return "DELETE FROM requirementProgress WHERE levelProgressId = ?";
            case 2:
                return "DELETE FROM requirementProgress";
            case 3:
                // Unlike its neighbours, this statement updates rather than deletes, setting
                // isSeen to 1 on the row whose remote id is bound to the single parameter.
                return "UPDATE requirementProgress SET isSeen = 1 WHERE remoteRequirementProgressId = ?";
            case 4:
                return "DELETE FROM requirementProgress WHERE localRequirementProgressId = ?";
            case 5:
                return "DELETE FROM requirementProgress WHERE levelProgressId = ?";
            case 6:
                return "DELETE FROM requirementProgress";
            case 7:
                return "UPDATE requirementProgress SET isSeen = 1 WHERE remoteRequirementProgressId = ?";
            case 8:
                return "DELETE FROM sectionArticle";
            case 9:
                return "DELETE FROM sectionArticle WHERE sectionId = ?";
            case 10:
                return "DELETE FROM sectionArticle";
            case 11:
                return "DELETE FROM sectionArticle WHERE sectionId = ?";
            case 12:
                return "DELETE FROM section";
            case 13:
                return "DELETE FROM section WHERE id = ?";
            case 14:
                return "DELETE FROM section WHERE sectionType = ?";
            case 15:
                return "DELETE FROM section";
            case 16:
                return "DELETE FROM section WHERE id = ?";
            case 17:
                return "DELETE FROM section WHERE sectionType = ?";
            case 18:
                return "DELETE FROM asset WHERE id = ?";
            case 19:
                return "DELETE FROM serviceAgreement";
            case 20:
                return "DELETE FROM asset WHERE id = ?";
            case 21:
                return "DELETE FROM serviceAgreement";
            case 22:
                return "DELETE FROM zalnoRex";
            case 23:
                return "DELETE FROM zalnoRex WHERE clinicId = ?";
            case 24:
                return "DELETE FROM zalnoRex";
            case 25:
                return "DELETE FROM zalnoRex WHERE clinicId = ?";
            case 26:
                return "DELETE FROM surveyEntryKey";
            case 27:
                return "DELETE FROM surveyEntryKey WHERE stepId = ?";
            case 28:
                return "DELETE FROM surveyEntryKey";
            default:
                return "DELETE FROM surveyEntryKey WHERE stepId = ?";
        }
    }
}
