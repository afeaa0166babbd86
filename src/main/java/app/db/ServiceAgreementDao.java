/*
 * Reads, inserts and clears service agreement records in the serviceAgreement table through Room,
 * on the database passed to the constructor. Each write runs in its own transaction. Deletion runs
 * the pooled statement held in deleteStatement, and insertion runs the RoomEntityInserter held in
 * insertAdapter. Reads map columns by name into ServiceAgreementRecord objects and always close
 * the cursor and release the pooled query in a finally block. Stored agreement types are numbers:
 * findByType binds the number from ModelFactory, and rows are decoded by enum ordinal.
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

import com.galrario.data.remote.models.serviceAgreements.ServiceAgreementType;

import app.launch.ModelFactory;
import app.serviceagreement.ServiceAgreementRecord;

import java.util.ArrayList;

public final class ServiceAgreementDao {
   /**
    * Set once. The constructor branches on 1 and the methods branch on 0, but each method's two
    * branches run the same code, so kind changes behaviour only through the adapter and statement
    * numbers the constructor picks.
    */
   public final int kind;
   /**
    * Used by findByType to get the number bound for the type column; row decoding goes straight to
    * ServiceAgreementType.values().
    */
   public final ModelFactory converter;
   public final RoomDatabase database;
   /**
    * Declared as the general Room type but always built as a RoomEntityInserter, which insertAll
    * casts it back to.
    */
   public final EntityInsertionAdapter insertAdapter;
   /**
    * The only statement deleteAll runs; each call acquires it and hands it back with release.
    */
   public final SharedSQLiteStatement deleteStatement;

   // kind 1 binds the second set of generated adapters and statements, any other value the first.
   public ServiceAgreementDao(RoomDatabase database, int kind) {
      this.kind = kind;
      switch(kind) {
         case 1:
            // Both branches build the same converter; only the numbers given to the inserter and
            // delete statements differ (19, 20 and 21 here, 18, 18 and 19 below).
            this.converter = new ModelFactory(6);
            this.database = database;
            this.insertAdapter = new RoomEntityInserter(this, database, 19);
            new DeleteStatements(database, 20);
            this.deleteStatement = new DeleteStatements(database, 21);
            break;
         default:
            this.converter = new ModelFactory(6);
            this.database = database;
            this.insertAdapter = new RoomEntityInserter(this, database, 18);
            new DeleteStatements(database, 18);
            this.deleteStatement = new DeleteStatements(database, 19);
      }

   }

   /**
    * Runs the stored statement once in its own transaction. The statement is acquired before the
    * transaction opens and released in finally, after endTransaction, whether or not execution
    * throws.
    */
   public final void deleteAll() {
      switch(this.kind) {
         case 0:
            RoomDatabase db = this.database;
            // Room's guard that fails fast when this blocking call is made inside a suspending
            // transaction.
            db.assertNotSuspendingTransaction();
            SharedSQLiteStatement shared = this.deleteStatement;
            SupportSQLiteStatement statement = shared.acquire();
            db.beginTransaction();

            try {
               statement.executeUpdateDelete();
               // Reached only if executeUpdateDelete returned normally; otherwise endTransaction
               // rolls the delete back.
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
               // Returning the statement lets the next acquire reuse the compiled statement
               // instead of building a new one.
               shared.release(statement);
            }

            return;
         default:
            db = this.database;
            db.assertNotSuspendingTransaction();
            shared = this.deleteStatement;
            statement = shared.acquire();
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
    * Returns every serviceAgreement row as a ServiceAgreementRecord, in the order the cursor
    * yields them; an empty table gives an empty list, never null.
    */
   public final ArrayList getAll() {
      switch(this.kind) {
         case 0:
            // The query takes no parameters; because it is pooled, the finally block must release
            // it.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM serviceAgreement", 0);
            RoomDatabase db = this.database;
            db.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(db, query, false, null);

            ArrayList records;
            try {
               // Column positions are looked up once by name before the loop;
               // getColumnIndexOrThrow throws if any of the five columns is missing, before any
               // row is mapped.
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
               int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
               int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
               int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
               // Capacity comes from the row count, so the list never has to grow while rows are
               // added.
               records = new ArrayList(cursor.getCount());

               while(cursor.moveToNext()) {
                  String id;
                  // id, date and text are nullable: a SQL NULL is turned into Java null explicitly
                  // instead of being passed through getString.
                  if (cursor.isNull(idIndex)) {
                     id = null;
                  } else {
                     id = cursor.getString(idIndex);
                  }

                  String date;
                  if (cursor.isNull(dateIndex)) {
                     date = null;
                  } else {
                     date = cursor.getString(dateIndex);
                  }

                  String text;
                  if (cursor.isNull(textIndex)) {
                     text = null;
                  } else {
                     text = cursor.getString(textIndex);
                  }

                  Double version;
                  // version is a boxed Double so a NULL column stays null instead of being read as
                  // a number.
                  if (cursor.isNull(versionIndex)) {
                     version = null;
                  } else {
                     version = cursor.getDouble(versionIndex);
                  }

                  // The type column is decoded as an index into ServiceAgreementType.values(): 0
                  // gives the first constant and 1 the second. A value below 0 or past the last
                  // constant throws ArrayIndexOutOfBoundsException and aborts the whole read,
                  // after the finally block has closed the cursor.
                  int typeOrdinal = cursor.getInt(typeIndex);
                  ModelFactory codec = this.converter;
                  codec.getClass();
                  ServiceAgreementType type = ServiceAgreementType.values()[typeOrdinal];
                  records.add(new ServiceAgreementRecord(id, date, text, version, type));
               }
            } finally {
               cursor.close();
               query.release();
            }

            return records;
         default:
            // Same code as the case 0 branch; a change to one read has to be made in both.
            query = RoomSQLiteQuery.acquire("SELECT * FROM serviceAgreement", 0);
            db = this.database;
            db.assertNotSuspendingTransaction();
            cursor = DBUtil.query(db, query, false, null);

            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
               int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
               int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
               int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
               records = new ArrayList(cursor.getCount());

               while(cursor.moveToNext()) {
                  String id;
                  if (cursor.isNull(idIndex)) {
                     id = null;
                  } else {
                     id = cursor.getString(idIndex);
                  }

                  String date;
                  if (cursor.isNull(dateIndex)) {
                     date = null;
                  } else {
                     date = cursor.getString(dateIndex);
                  }

                  String text;
                  if (cursor.isNull(textIndex)) {
                     text = null;
                  } else {
                     text = cursor.getString(textIndex);
                  }

                  Double version;
                  if (cursor.isNull(versionIndex)) {
                     version = null;
                  } else {
                     version = cursor.getDouble(versionIndex);
                  }

                  int typeOrdinal = cursor.getInt(typeIndex);
                  ModelFactory codec = this.converter;
                  codec.getClass();
                  ServiceAgreementType type = ServiceAgreementType.values()[typeOrdinal];
                  records.add(new ServiceAgreementRecord(id, date, text, version, type));
               }
            } finally {
               cursor.close();
               query.release();
            }

            return records;
      }
   }

   /**
    * Returns the row of the given type with the greatest version, or null when no row of that type
    * exists.
    */
   public final ServiceAgreementRecord findByType(ServiceAgreementType type) {
      switch(this.kind) {
         case 0:
            // ORDER BY version DESC LIMIT 1 keeps only the highest version: if versions 1.0 and
            // 2.5 are stored for a type, the 2.5 row comes back. SQLite sorts NULL below every
            // number, so a row with a NULL version is chosen only when no row of that type has a
            // version.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM serviceAgreement WHERE type = ? ORDER BY version DESC LIMIT 1", 1);
            ModelFactory codec = this.converter;
            codec.getClass();
            // The filter compares the stored int with ModelFactory.serviceAgreementOrdinal(type),
            // while rows are decoded by enum ordinal. Both must use the same numbering, or a
            // stored record will not be found again.
            query.bindLong(1, ModelFactory.serviceAgreementOrdinal(type));
            RoomDatabase db = this.database;
            db.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(db, query, false, null);

            ServiceAgreementRecord record;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
               int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
               int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
               int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
               // version starts as null and is set only for a non-NULL column; record stays null
               // if the cursor is empty.
               Double version = null;
               record = null;
               // moveToFirst is false on an empty result, so nothing is mapped and null is
               // returned.
               if (cursor.moveToFirst()) {
                  String id;
                  if (cursor.isNull(idIndex)) {
                     id = null;
                  } else {
                     id = cursor.getString(idIndex);
                  }

                  String date;
                  if (cursor.isNull(dateIndex)) {
                     date = null;
                  } else {
                     date = cursor.getString(dateIndex);
                  }

                  String text;
                  if (cursor.isNull(textIndex)) {
                     text = null;
                  } else {
                     text = cursor.getString(textIndex);
                  }

                  if (!cursor.isNull(versionIndex)) {
                     version = cursor.getDouble(versionIndex);
                  }

                  int typeOrdinal = cursor.getInt(typeIndex);
                  ServiceAgreementType rowType = ServiceAgreementType.values()[typeOrdinal];
                  record = new ServiceAgreementRecord(id, date, text, version, rowType);
               }
            } finally {
               cursor.close();
               query.release();
            }

            return record;
         default:
            query = RoomSQLiteQuery.acquire("SELECT * FROM serviceAgreement WHERE type = ? ORDER BY version DESC LIMIT 1", 1);
            // Mirrors case 0; keep both branches in step.
            codec = this.converter;
            codec.getClass();
            query.bindLong(1, ModelFactory.serviceAgreementOrdinal(type));
            db = this.database;
            db.assertNotSuspendingTransaction();
            cursor = DBUtil.query(db, query, false, null);

            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
               int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
               int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
               int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
               Double version = null;
               record = null;
               if (cursor.moveToFirst()) {
                  String id;
                  if (cursor.isNull(idIndex)) {
                     id = null;
                  } else {
                     id = cursor.getString(idIndex);
                  }

                  String date;
                  if (cursor.isNull(dateIndex)) {
                     date = null;
                  } else {
                     date = cursor.getString(dateIndex);
                  }

                  String text;
                  if (cursor.isNull(textIndex)) {
                     text = null;
                  } else {
                     text = cursor.getString(textIndex);
                  }

                  if (!cursor.isNull(versionIndex)) {
                     version = cursor.getDouble(versionIndex);
                  }

                  int typeOrdinal = cursor.getInt(typeIndex);
                  ServiceAgreementType rowType = ServiceAgreementType.values()[typeOrdinal];
                  record = new ServiceAgreementRecord(id, date, text, version, rowType);
               }
            } finally {
               cursor.close();
               query.release();
            }

            return record;
      }
   }

   /**
    * Inserts the whole list in one transaction. Either every record is written, or, if the
    * inserter throws partway through, none of them are kept.
    */
   public final void insertAll(ArrayList records) {
      switch(this.kind) {
         case 0:
            RoomDatabase db = this.database;
            db.assertNotSuspendingTransaction();
            db.beginTransaction();

            try {
               ((RoomEntityInserter)this.insertAdapter).insert(records);
               // Reached only when every insert succeeded; an exception skips it, so
               // endTransaction rolls back.
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }

            return;
         default:
            db = this.database;
            // Same transaction handling as case 0.
            db.assertNotSuspendingTransaction();
            db.beginTransaction();

            try {
               ((RoomEntityInserter)this.insertAdapter).insert(records);
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }

      }
   }
}
