package app.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.sync.LevelProgressRecord;

import java.util.ArrayList;

/**
 * Room data access for the levelProgress table. classId 1 serves the main database and takes
 * inserter 13 and delete-all 17; any other value takes 12 and 14, which carry the same SQL.
 */
public final class LevelProgressDao {

    public final int classId;

    public final RoomDatabase __db;

    public final EntityInsertionAdapter __insertionAdapterOfLevelProgressRecord;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public LevelProgressDao(RoomDatabase database, int classId) {
        this.classId = classId;
        this.__db = database;
        this.__insertionAdapterOfLevelProgressRecord = new RoomEntityInserter(this, database, classId == 1 ? 13 : 12);
        this.__preparedStmtOfDeleteAll = new DeleteStatements2(database, classId == 1 ? 17 : 14);
    }

    /**
     * Deletes every row inside a transaction; the statement is released whether or not the delete
     * succeeds.
     */
    public final void deleteAll() {
        RoomDatabase database = this.__db;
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

    /**
     * Inserts the whole list in one transaction, so a failure part-way writes none of the rows.
     */
    public final void insertAll(ArrayList<LevelProgressRecord> records) {
        RoomDatabase database = this.__db;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            this.__insertionAdapterOfLevelProgressRecord.insert(records);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
