/*
 * Empties and refills a cache table through Room. The constructor uses classId to choose an
 * insertion adapter and a delete-all statement for the given database. Both methods then work
 * through those fields. Each checks it is not inside a suspending transaction, opens a
 * transaction, runs the adapter or statement, marks success and ends the transaction, so an
 * exception before the success mark rolls the work back. Calls block and run on the caller's
 * thread.
 */
package app.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import app.launch.ModelFactory;

public final class CacheDao {

    // Selects which of the two generated variants this instance serves.
    public final int classId;

    public final ModelFactory converter;

    /**
     * Database on which both methods open their transactions; set once in the constructor.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter __insertionAdapterOfCacheArticleRecord;

    /**
     * One shared compiled statement; each deleteAll borrows it with acquire and hands it back with
     * release so later calls can reuse it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Both classId paths use ModelFactory(6). classId 1 picks inserter 13 and delete-all 17. Other
     * values pick inserter 12 and delete-all 14.
     */
    public CacheDao(RoomDatabase database, int classId) {
        this.classId = classId;
        if (classId == 1) {
            converter = new ModelFactory(6);
            __db = database;
            __insertionAdapterOfCacheArticleRecord = new RoomEntityInserter(this, database, 13);
            // These statements are created but not kept.
            new DeleteStatements2(database, 15);
            new DeleteStatements2(database, 16);
            __preparedStmtOfDeleteAll = new DeleteStatements2(database, 17);
        } else {
            converter = new ModelFactory(6);
            __db = database;
            __insertionAdapterOfCacheArticleRecord = new RoomEntityInserter(this, database, 12);
            new DeleteStatements2(database, 12);
            new DeleteStatements2(database, 13);
            __preparedStmtOfDeleteAll = new DeleteStatements2(database, 14);
        }
    }

    /**
     * Both branches take the same steps, so classId matters here only through the statement chosen
     * in the constructor. No arguments are bound before the statement runs.
     */
    public final void deleteAll() {
        final int i = this.classId;
        RoomDatabase database;
        if (i != 0) {
            database = this.__db;
            database.assertNotSuspendingTransaction();
            SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteAll.acquire();
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
                // Released after the transaction ends and inside finally, so the shared statement
                // goes back even when the delete throws.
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
     * Inserts the whole list in a single transaction. If any row fails, setTransactionSuccessful
     * is skipped and endTransaction rolls back every row from this call. An empty list leaves the
     * table untouched.
     */
    public final void insertAll(ArrayList records) {
        final int i = this.classId;
        RoomDatabase database;
        if (i != 0) {
            database = this.__db;
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
                this.__insertionAdapterOfCacheArticleRecord.insert(records);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } else {
            database = this.__db;
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
                this.__insertionAdapterOfCacheArticleRecord.insert(records);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }
}
