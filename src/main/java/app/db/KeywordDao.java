/*
 * Reads and writes keyword rows through Room. The constructor uses classId to pick an insertion
 * adapter and two shared delete statements, one clearing everything and one taking a word
 * argument. The blocking write methods run those inside a transaction on the caller's thread,
 * while insertAllSuspend hands the work to Room's coroutine runner. The two queries build a pooled
 * query on each call and map every cursor row into a KeywordRecord. Once the cursor is open, they
 * close it and return the query to the pool in a finally block. Only the writes depend on classId;
 * the queries behave the same for every instance.
 */
package app.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import app.records.KeywordRecord;

public final class KeywordDao {
   // Selects which of the two generated variants this instance serves.
   public final int classId;
   public final RoomDatabase __db;
   public final EntityInsertionAdapter __insertionAdapterOfKeywordRecord;
   public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
   public final SharedSQLiteStatement __preparedStmtOfDeleteWord;

   /**
    * classId 1 selects adapter 5 and statements 10 and 11; any other value selects adapter 4 and
    * statements 8 and 9.
    */
   public KeywordDao(RoomDatabase database, int classId) {
      this.classId = classId;
      if(classId == 1) {
         this.__db = database;
         this.__insertionAdapterOfKeywordRecord = new EntityUpsertAdapter(database, 5);
         this.__preparedStmtOfDeleteAll = new DeleteStatements2(database, 10);
         this.__preparedStmtOfDeleteWord = new DeleteStatements2(database, 11);
      } else {
         this.__db = database;
         this.__insertionAdapterOfKeywordRecord = new EntityUpsertAdapter(database, 4);
         this.__preparedStmtOfDeleteAll = new DeleteStatements2(database, 8);
         this.__preparedStmtOfDeleteWord = new DeleteStatements2(database, 9);
      }
   }

   /**
    * Suspending form of insertAll. CoroutinesRoom.execute with inTransaction true runs the
    * callable inside a transaction on Room's dispatcher. It returns either the result or the
    * coroutine-suspended marker, and in the second case the result arrives through continuation.
    * classId 0 builds the callable with variant 10, and any other value with 11.
    */
   public final Object insertAllSuspend(ArrayList records, kotlin.coroutines.Continuation continuation) {
      final int i = this.classId;
      RoomCallable roomCallable;
      if(i != 0) {
         roomCallable = new RoomCallable(this, records, 11);
      } else {
         roomCallable = new RoomCallable(this, records, 10);
      }
      return CoroutinesRoom.execute(this.__db, true, roomCallable, continuation);
   }

   /**
    * Blocking bulk insert: the list is written in one transaction, so a failure on any row rolls
    * back the whole call.
    */
   public final void insertAll(ArrayList records) {
      final int i = this.classId;
      RoomDatabase database;
      if(i != 0) {
         database = this.__db;
         database.assertNotSuspendingTransaction();
         database.beginTransaction();
         try {
            this.__insertionAdapterOfKeywordRecord.insert(records);
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }

      } else {
         database = this.__db;
         database.assertNotSuspendingTransaction();
         database.beginTransaction();
         try {
            this.__insertionAdapterOfKeywordRecord.insert(records);
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }

      }
   }

   /**
    * Binds word to the first parameter of the delete-word statement; a null word is bound as SQL
    * NULL rather than skipped. Both branches take the same steps and differ only in which
    * statement the constructor chose.
    */
   public final void deleteWord(String word) {
      final int i = this.classId;
      RoomDatabase database;
      if(i != 0) {
         database = this.__db;
         database.assertNotSuspendingTransaction();
         SupportSQLiteStatement statement = this.__preparedStmtOfDeleteWord.acquire();
         if(word == null) {
            statement.bindNull(1);
         } else {
            statement.bindString(1, word);
         }

         // The value is bound before the transaction opens. The statement is released in finally
         // after endTransaction, so the next deleteWord gets it back even when the delete throws.
         database.beginTransaction();
         try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
            this.__preparedStmtOfDeleteWord.release(statement);
         }

      } else {
         database = this.__db;
         database.assertNotSuspendingTransaction();
         SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteWord.acquire();
         if(word == null) {
            stmt.bindNull(1);
         } else {
            stmt.bindString(1, word);
         }

         database.beginTransaction();
         try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
            this.__preparedStmtOfDeleteWord.release(stmt);
         }

      }
   }

   /**
    * Same transaction and release pattern as deleteWord, with no arguments bound.
    */
   public final void deleteAll() {
      final int i = this.classId;
      RoomDatabase database;
      if(i != 0) {
         database = this.__db;
         database.assertNotSuspendingTransaction();
         SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteAll.acquire();
         database.beginTransaction();
         try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
            this.__preparedStmtOfDeleteAll.release(stmt);
         }

      } else {
         database = this.__db;
         database.assertNotSuspendingTransaction();
         SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteAll.acquire();
         database.beginTransaction();
         try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
            this.__preparedStmtOfDeleteAll.release(stmt);
         }

      }
   }

   /**
    * Returns every keyword row whose containerId equals the argument. A null argument is bound as
    * NULL, and containerId = NULL is never true in SQLite. In that case the result is an empty
    * list, not the rows that have a null containerId.
    */
   public final ArrayList<KeywordRecord> getByContainer(String containerId) {
      RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM keywords WHERE containerId = ?", 1);
      if(containerId == null) {
         roomSQLiteQuery.bindNull(1);
      } else {
         roomSQLiteQuery.bindString(1, containerId);
      }

      RoomDatabase database = this.__db;
      database.assertNotSuspendingTransaction();
      // The cursor is read as returned, without copying, and no cancellation signal is attached.
      Cursor cursor = DBUtil.query(database, roomSQLiteQuery, false, null);

      ArrayList<KeywordRecord> list;
      try {
         // Indexes are looked up by name once before the loop. A missing column throws, and the
         // finally block still closes the cursor and releases the query.
         int containerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "containerId");
         int wordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "word");
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         ArrayList<KeywordRecord> result = new ArrayList<>(cursor.getCount());

         String id;
         while(cursor.moveToNext()) {
            String itemContainerId;
            // Each column is checked with isNull first, so a NULL cell becomes a null field of the
            // record.
            if(cursor.isNull(containerIdIndex)) {
               itemContainerId = null;
            } else {
               itemContainerId = cursor.getString(containerIdIndex);
            }

            String word;
            if(cursor.isNull(wordIndex)) {
               word = null;
            } else {
               word = cursor.getString(wordIndex);
            }

            if(cursor.isNull(idIndex)) {
               id = null;
            } else {
               id = cursor.getString(idIndex);
            }

            KeywordRecord item = new KeywordRecord(itemContainerId, word, id);
            result.add(item);
         }

         list = result;
      } finally {
         // Close and release run even when mapping throws, which returns the query object to
         // Room's shared pool for reuse.
         cursor.close();
         roomSQLiteQuery.release();
      }

      return list;
   }

   /**
    * Finds keywords where text starts the word or starts any later space-separated part of it. The
    * first pattern is '% ' then text then '%'; the second is text then '%'. With text "ap",
    * "apple" matches the second pattern and "red apple" the first, while "grape" matches neither.
    * SQLite LIKE ignores ASCII case by default, and any % or _ inside text acts as a wildcard.
    */
   public final ArrayList<KeywordRecord> searchWords(String text) {
      RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM keywords WHERE word LIKE '% ' || ? || '%' OR word LIKE ? || '%'", 2);
      if(text == null) {
         roomSQLiteQuery.bindNull(1);
      } else {
         roomSQLiteQuery.bindString(1, text);
      }

      // The same text fills both placeholders. A null text makes both concatenated patterns NULL,
      // so no row matches and the list is empty.
      if(text == null) {
         roomSQLiteQuery.bindNull(2);
      } else {
         roomSQLiteQuery.bindString(2, text);
      }

      RoomDatabase database = this.__db;
      database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(database, roomSQLiteQuery, false, null);

      ArrayList<KeywordRecord> list;
      try {
         int containerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "containerId");
         int wordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "word");
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         ArrayList<KeywordRecord> result = new ArrayList<>(cursor.getCount());

         String id;
         while(cursor.moveToNext()) {
            String itemContainerId;
            if(cursor.isNull(containerIdIndex)) {
               itemContainerId = null;
            } else {
               itemContainerId = cursor.getString(containerIdIndex);
            }

            String word;
            if(cursor.isNull(wordIndex)) {
               word = null;
            } else {
               word = cursor.getString(wordIndex);
            }

            if(cursor.isNull(idIndex)) {
               id = null;
            } else {
               id = cursor.getString(idIndex);
            }

            KeywordRecord item = new KeywordRecord(itemContainerId, word, id);
            result.add(item);
         }

         list = result;
      } finally {
         cursor.close();
         roomSQLiteQuery.release();
      }

      return list;
   }
}
