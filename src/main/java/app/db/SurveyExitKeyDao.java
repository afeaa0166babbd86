/*
 * Provides Room data access for the surveyExitKey table: deleting every row with a given stepId,
 * fetching one such row as a SurveyExitKeyRecord, and inserting a record. Writes run in a
 * transaction, the delete through the pooled DeleteStatement in deleteStatement and the insert
 * through the EntityUpsertAdapter in insertAdapter. Reads open a pooled query, map at most one
 * row, and always close the cursor and release the query. kind picks the constructor's adapter and
 * statement numbers; the two branches of each method give the same result.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galrario.data.local.GalraRioDb;

import app.survey2.SurveyExitKeyRecord;

public final class SurveyExitKeyDao {
   public final int kind;
   public final RoomDatabase database;
   /**
    * Always built as an EntityUpsertAdapter, which insert casts it back to.
    */
   public final EntityInsertionAdapter insertAdapter;
   /**
    * DeleteStatement kind 2 or 5, both of which give "DELETE FROM surveyExitKey WHERE stepId = ?",
    * so deleteByStepId behaves the same for either kind.
    */
   public final SharedSQLiteStatement deleteStatement;

   // kind 1 binds the second set of generated adapters and statements, any other value the first.
   public SurveyExitKeyDao(GalraRioDb database, int kind) {
      this.kind = kind;
      switch(kind) {
         case 1:
            this.database = database;
            // DeleteStatement kinds 3–5 return the same SQL as 0–2, so the two variants differ
            // only in the adapter number, 17 here and 16 below.
            this.insertAdapter = new EntityUpsertAdapter(database, 17);
            new DeleteStatement(database, 3);
            new DeleteStatement(database, 4);
            this.deleteStatement = new DeleteStatement(database, 5);
            break;
         default:
            this.database = database;
            this.insertAdapter = new EntityUpsertAdapter(database, 16);
            new DeleteStatement(database, 0);
            new DeleteStatement(database, 1);
            this.deleteStatement = new DeleteStatement(database, 2);
      }

   }

   /**
    * Deletes every surveyExitKey row whose stepId equals the argument. A null stepId binds SQL
    * NULL, and stepId = NULL is never true in SQL, so that call deletes nothing.
    */
   public final void deleteByStepId(String stepId) {
      switch(this.kind) {
         case 0:
            RoomDatabase db = this.database;
            db.assertNotSuspendingTransaction();
            SharedSQLiteStatement shared = this.deleteStatement;
            SupportSQLiteStatement statement = shared.acquire();
            if (stepId == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, stepId);
            }

            // The parameter is bound before the transaction opens; a failure in
            // executeUpdateDelete skips setTransactionSuccessful and rolls the delete back.
            db.beginTransaction();

            try {
               statement.executeUpdateDelete();
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
               // Handing the statement back lets later calls reuse the compiled statement.
               shared.release(statement);
            }

            return;
         default:
            db = this.database;
            db.assertNotSuspendingTransaction();
            shared = this.deleteStatement;
            statement = shared.acquire();
            if (stepId == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, stepId);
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
    * Returns the first row whose stepId matches, or null when none does. A null stepId also
    * returns null, because stepId = NULL matches no row. With several matching rows there is no
    * ORDER BY, so SQLite decides which one comes first.
    */
   public final SurveyExitKeyRecord findByStepId(String stepId) {
      switch(this.kind) {
         case 0:
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM surveyExitKey WHERE stepId = ?", 1);
            if (stepId == null) {
               query.bindNull(1);
            } else {
               query.bindString(1, stepId);
            }

            RoomDatabase db = this.database;
            db.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(db, query, false, null);

            SurveyExitKeyRecord record;
            try {
               // getColumnIndexOrThrow fails fast if any of the five columns is missing, before
               // any row is read.
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int stepIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stepId");
               int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
               int assetIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "assetId");
               int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
               // order is a boxed Integer that stays null when the column is NULL.
               Integer order = null;
               record = null;
               // Only the first row is mapped; any further matches are ignored.
               if (cursor.moveToFirst()) {
                  String id;
                  if (cursor.isNull(idIndex)) {
                     id = null;
                  } else {
                     id = cursor.getString(idIndex);
                  }

                  String rowStepId;
                  if (cursor.isNull(stepIdIndex)) {
                     rowStepId = null;
                  } else {
                     rowStepId = cursor.getString(stepIdIndex);
                  }

                  String value;
                  if (cursor.isNull(valueIndex)) {
                     value = null;
                  } else {
                     value = cursor.getString(valueIndex);
                  }

                  String assetId;
                  if (cursor.isNull(assetIdIndex)) {
                     assetId = null;
                  } else {
                     assetId = cursor.getString(assetIdIndex);
                  }

                  if (!cursor.isNull(orderIndex)) {
                     order = cursor.getInt(orderIndex);
                  }

                  record = new SurveyExitKeyRecord(id, rowStepId, value, assetId, order);
               }
            } finally {
               cursor.close();
               query.release();
            }

            return record;
         default:
            // Mirrors case 0, except that order goes through rowOrder; the result is the same.
            query = RoomSQLiteQuery.acquire("SELECT * FROM surveyExitKey WHERE stepId = ?", 1);
            if (stepId == null) {
               query.bindNull(1);
            } else {
               query.bindString(1, stepId);
            }

            db = this.database;
            db.assertNotSuspendingTransaction();
            cursor = DBUtil.query(db, query, false, null);

            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int stepIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stepId");
               int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
               int assetIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "assetId");
               int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
               Integer order = null;
               record = null;
               if (cursor.moveToFirst()) {
                  String id;
                  if (cursor.isNull(idIndex)) {
                     id = null;
                  } else {
                     id = cursor.getString(idIndex);
                  }

                  String rowStepId;
                  if (cursor.isNull(stepIdIndex)) {
                     rowStepId = null;
                  } else {
                     rowStepId = cursor.getString(stepIdIndex);
                  }

                  String value;
                  if (cursor.isNull(valueIndex)) {
                     value = null;
                  } else {
                     value = cursor.getString(valueIndex);
                  }

                  String assetId;
                  if (cursor.isNull(assetIdIndex)) {
                     assetId = null;
                  } else {
                     assetId = cursor.getString(assetIdIndex);
                  }

                  Integer rowOrder;
                  // order is still null at this point, so a NULL column gives a null rowOrder,
                  // exactly as in case 0.
                  if (cursor.isNull(orderIndex)) {
                     rowOrder = order;
                  } else {
                     rowOrder = cursor.getInt(orderIndex);
                  }

                  record = new SurveyExitKeyRecord(id, rowStepId, value, assetId, rowOrder);
               }
            } finally {
               cursor.close();
               query.release();
            }

            return record;
      }
   }

   /**
    * Inserts one record in its own transaction. If the adapter throws, the transaction is not
    * marked successful and is rolled back.
    */
   public final void insert(SurveyExitKeyRecord record) {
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
            // Same transaction handling as case 0; keep the two branches in step.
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
