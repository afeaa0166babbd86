/*
 * Supplies the SQL text for Room's shared delete statements on the sleep tables, chosen by a
 * variant code fixed at construction.
 */
package app.sleep4;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SleepDeleteStatement extends SharedSQLiteStatement {
    public final int variant;

    public SleepDeleteStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        // Codes 2, 4 and 7 and the default carry one sleepDate placeholder, which must be bound as
        // parameter 1 before execution. The rest delete every row of their table.
        switch (this.variant) {
            case 0:
                return "DELETE FROM sleepSession";
            case 1:
                return "DELETE FROM sleepSession";
            case 2:
                return "DELETE FROM sleepSurvey WHERE sleepDate = ?";
            case 3:
                return "DELETE FROM sleepSurvey";
            case 4:
                return "DELETE FROM sleepSurvey WHERE sleepDate = ?";
            case 5:
                return "DELETE FROM sleepSurvey";
            case 6:
                return "DELETE FROM sleepTherapy";
            case 7:
                return "DELETE FROM sleepTherapy WHERE sleepDate = ?";
            case 8:
                return "DELETE FROM sleepTherapy";
            // Covers 9 and any code outside 0 to 8, including negatives.
            default:
                return "DELETE FROM sleepTherapy WHERE sleepDate = ?";
        }
    }
}
