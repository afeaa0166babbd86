/*
 * Supplies Room with the SQL text for one shared, reusable write statement, chosen by the kind
 * fixed at construction. Kinds 0–5 act on surveyExitKey, 6–9 on surveyResults, 10–13 on
 * surveyStep, 14–15 on user_activities, 16–19 on user (two of them update userJourney), 20–23 on
 * userEvent, 24–25 on userServiceAgreement and 26 onward on sleepPause. Many neighbouring kinds
 * return identical text; SurveyExitKeyDao, for instance, uses 0–2 for one variant and 3–5 for the
 * other, and both sets give the same three queries.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteStatement extends SharedSQLiteStatement {
   // Selects which SQL statement createQuery returns.
   public final int kind;

   /**
    * Room's SharedSQLiteStatement asks for createQuery only when the statement is first acquired,
    * not during super, so kind is already assigned by the time it is read.
    */
   public DeleteStatement(RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      // Any kind outside 0–28, negative values included, reaches the default and deletes every
      // sleepPause row; kind 29 therefore yields the same text as 27.
      switch(this.kind) {
         case 0:
            return "DELETE FROM surveyExitKey";
         case 1:
            return "DELETE FROM surveyExitKey WHERE id = ?";
         case 2:
            return "DELETE FROM surveyExitKey WHERE stepId = ?";
         case 3:
            return "DELETE FROM surveyExitKey";
         case 4:
            return "DELETE FROM surveyExitKey WHERE id = ?";
         case 5:
            return "DELETE FROM surveyExitKey WHERE stepId = ?";
         case 6:
            return "DELETE FROM surveyResults where configurationId = ?";
         case 7:
            return "DELETE FROM surveyResults";
         case 8:
            return "DELETE FROM surveyResults where configurationId = ?";
         case 9:
            return "DELETE FROM surveyResults";
         case 10:
            return "DELETE FROM surveyStep";
         case 11:
            return "DELETE FROM surveyStep WHERE id = ?";
         case 12:
            return "DELETE FROM surveyStep";
         case 13:
            return "DELETE FROM surveyStep WHERE id = ?";
         case 14:
            return "DELETE FROM user_activities";
         case 15:
            return "DELETE FROM user_activities";
         case 16:
            return "DELETE FROM user";
         case 17:
            // Parameter 1 is the new userJourney value; the subquery confines the update to one
            // row of user, the first id SQLite returns.
            return "UPDATE user SET userJourney=? WHERE id = (SELECT id FROM user LIMIT 1 )";
         case 18:
            return "DELETE FROM user";
         case 19:
            return "UPDATE user SET userJourney=? WHERE id = (SELECT id FROM user LIMIT 1 )";
         case 20:
            return "DELETE FROM userEvent WHERE userEventId = ?";
         case 21:
            return "DELETE FROM userEvent";
         case 22:
            return "DELETE FROM userEvent WHERE userEventId = ?";
         case 23:
            return "DELETE FROM userEvent";
         case 24:
            return "DELETE FROM userServiceAgreement";
         case 25:
            return "DELETE FROM userServiceAgreement";
         case 26:
            return "DELETE FROM sleepPause WHERE sleepDate = ?";
         case 27:
            return "DELETE FROM sleepPause";
         case 28:
            return "DELETE FROM sleepPause WHERE sleepDate = ?";
         default:
            return "DELETE FROM sleepPause";
      }
   }
}
