/*
 * Blocking Room access to stored sync operations. insert and update hand the record to the adapter
 * chosen in the constructor inside a transaction. deleteByType binds the job type's ordinal to a
 * shared delete statement. Both queries go through read, which turns each cursor row into an
 * ApiSyncOperationRecord. Every path first asserts it is not running inside a suspending Room
 * transaction.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import app.apisync.ApiSyncOperationRecord;
import app.apisync.SyncJobType;
import app.apisync.SyncStatus;
import app.launch.ModelFactory;

/**
 * Room access to the apiSyncOperation table, the queue of API calls to replay. Variant 1 takes the
 * second set of adapters and statements, any other value the first.
 */
public final class ApiSyncOperationDao {
    public final int variant;
    public final ModelFactory converter;
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    public final EntityDeletionOrUpdateAdapter updateAdapter;
    public final SharedSQLiteStatement deleteByTypeStatement;

    /**
     * The variant is read only here; the adapters and delete statement it selects stay fixed for
     * the life of this object.
     */
    public ApiSyncOperationDao(RoomDatabase database, int variant) {
        this.variant = variant;
        this.converter = new ModelFactory(6);
        this.database = database;
        if (variant == 1) {
            insertionAdapter = new RoomEntityInserter(this, database, 3);
            updateAdapter = new ApiSyncOperationUpdateAdapter(this, database, ApiSyncOperationUpdateAdapter.KIND_KO);
            deleteByTypeStatement = new DeleteQueryStatement(database, 9);
        } else {
            insertionAdapter = new RoomEntityInserter(this, database, 2);
            updateAdapter = new ApiSyncOperationUpdateAdapter(this, database, ApiSyncOperationUpdateAdapter.KIND_OK);
            deleteByTypeStatement = new DeleteQueryStatement(database, 6);
        }
    }

    public final void insert(ApiSyncOperationRecord record) {
        // Room's check that this blocking call is not made from inside a suspending transaction on
        // this thread.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(record);
            // Marking success before endTransaction commits; if insert throws, this is skipped and
            // endTransaction rolls the insert back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final void update(ApiSyncOperationRecord record) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Same transaction pattern as insert, so a failing update leaves the table unchanged.
            updateAdapter.handle(record);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final void deleteByType(SyncJobType type) {
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and returned in the finally
        // block, so a failed delete still frees it for the next call.
        SupportSQLiteStatement statement = deleteByTypeStatement.acquire();
        // Parameter indexes are 1-based; the job type is stored as an integer ordinal, not by
        // name.
        statement.bindLong(1, ModelFactory.apiSyncOperationOrdinal(type));
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByTypeStatement.release(statement);
        }
    }

    public final ArrayList<ApiSyncOperationRecord> getOperation(SyncJobType type) {
        // The second argument reserves one bind slot, filled on the next line.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM apiSyncOperation WHERE apiSyncOperationType = ?", 1);
        query.bindLong(1, ModelFactory.apiSyncOperationOrdinal(type));
        return read(query);
    }

    public final ArrayList<ApiSyncOperationRecord> getAllOperations() {
        // No parameters, so zero bind slots; every row in the table is returned.
        return read(RoomSQLiteQuery.acquire("SELECT * FROM apiSyncOperation", 0));
    }

    private ArrayList<ApiSyncOperationRecord> read(RoomSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        // false asks for the cursor as is, not a copy, and null passes no cancellation signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Each index is looked up by column name, and a missing column throws instead of
            // reading the wrong field.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "apiSyncOperationType");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "apiSyncOperationStatus");
            int dateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateTime");
            int additionalDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additionalData");
            // Sized from the row count; an empty result gives an empty list, never null.
            ArrayList<ApiSyncOperationRecord> records = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Type and status come back as ordinals through values()[n], so a stored 2 becomes
                // the third constant, and a number outside the enum's range throws
                // ArrayIndexOutOfBoundsException. A null additionalData column stays null rather
                // than becoming a string.
                records.add(new ApiSyncOperationRecord(
                        cursor.getString(idIndex),
                        SyncJobType.values()[cursor.getInt(typeIndex)],
                        SyncStatus.values()[cursor.getInt(statusIndex)],
                        cursor.getLong(dateTimeIndex),
                        cursor.isNull(additionalDataIndex) ? null : cursor.getString(additionalDataIndex)));
            }
            return records;
        } finally {
            // Closing the cursor and releasing the query in finally frees both even when mapping a
            // row throws.
            cursor.close();
            query.release();
        }
    }
}
