/*
 * Deletes rows that match one string key and inserts one SurveyEntryKeyRecord at a time, each call
 * in its own transaction on the given database. The delete runs the pooled statement in
 * deleteStatement, acquired per call and released afterwards. The insert goes through the
 * EntityUpsertAdapter held in insertAdapter. Both branches of each method run the same code, so
 * kind matters only through the numbers the constructor passes (15, 28 and 29 for kind 1, and 14,
 * 26 and 27 otherwise).
 */
package app.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galrario.data.local.GalraRioDb;

import app.survey2.SurveyEntryKeyRecord;

public final class SleepPauseDao {
   public final int kind;
   public final RoomDatabase database;
   /**
    * Always built as an EntityUpsertAdapter, which insert casts it back to.
    */
   public final EntityInsertionAdapter insertAdapter;
   public final SharedSQLiteStatement deleteStatement;

   // kind 1 binds the second set of generated adapters and statements, any other value the first.
   public SleepPauseDao(GalraRioDb database, int kind) {
      this.kind = kind;
      switch(kind) {
         case 1:
            this.database = database;
            this.insertAdapter = new EntityUpsertAdapter(database, 15);
            new DeleteStatements(database, 28);
            this.deleteStatement = new DeleteStatements(database, 29);
            break;
         default:
            this.database = database;
            this.insertAdapter = new EntityUpsertAdapter(database, 14);
            new DeleteStatements(database, 26);
            this.deleteStatement = new DeleteStatements(database, 27);
      }

   }

   /**
    * Binds key, or SQL NULL when key is null, as parameter 1 of the stored statement, then runs it
    * in a transaction; the statement is released in finally so it can be reused.
    */
   public final void deleteByKey(String key) {
      switch(this.kind) {
         case 0:
            RoomDatabase db = this.database;
            db.assertNotSuspendingTransaction();
            SharedSQLiteStatement shared = this.deleteStatement;
            SupportSQLiteStatement statement = shared.acquire();
            if (key == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, key);
            }

            // The parameter is bound before the transaction opens. If execution fails,
            // setTransactionSuccessful is skipped and the delete is rolled back.
            db.beginTransaction();

            try {
               statement.executeUpdateDelete();
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
               shared.release(statement);
            }

            return;
         default:
            db = this.database;
            db.assertNotSuspendingTransaction();
            shared = this.deleteStatement;
            statement = shared.acquire();
            if (key == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, key);
            }

            db.beginTransaction();

            try {
               statement.executeUpdateDelete();
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
               shared.release(statement);
            }

      }
   }

   /**
    * Inserts one record in its own transaction. If the adapter throws, the transaction is never
    * marked successful and nothing is kept.
    */
   public final void insert(SurveyEntryKeyRecord record) {
      switch(this.kind) {
         case 0:
            RoomDatabase db = this.database;
            db.assertNotSuspendingTransaction();
            db.beginTransaction();

            try {
               ((EntityUpsertAdapter)this.insertAdapter).insert(record);
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }

            return;
         default:
            db = this.database;
            db.assertNotSuspendingTransaction();
            db.beginTransaction();

            try {
               ((EntityUpsertAdapter)this.insertAdapter).insert(record);
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }

      }
   }
}
