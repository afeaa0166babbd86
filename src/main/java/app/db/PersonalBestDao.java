/*
 * Stores and reads personal-best rows through Room. The constructor uses classId to pick an
 * insertion adapter and a delete-all statement on the given database. insert and deleteAll run
 * them in a blocking transaction on the caller's thread, while getAll hands a SELECT of the whole
 * table to Room's coroutine runner. Each public method reads classId, yet its branches differ only
 * in the variant numbers passed to constructors.
 */
package app.db;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galrario.data.local.GalraRioDb;

import app.sync.PersonalBestRecord;

public final class PersonalBestDao {

    // Selects which of the two generated variants this instance serves.
    public final int classId;

    public final RoomDatabase __db;

    public final EntityInsertionAdapter __insertionAdapterOfPersonalBestRecord;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * The parameter is the app's database subclass, stored as a plain RoomDatabase. classId 1
     * selects adapter 7 and statement 21; any other value selects adapter 6 and statement 19.
     */
    public PersonalBestDao(GalraRioDb database, int classId) {
        this.classId = classId;
        if (classId == 1) {
            __db = database;
            __insertionAdapterOfPersonalBestRecord = new EntityUpsertAdapter(database, 7);
            // This statement is created but not kept.
            new DeleteStatements2(database, 20);
            __preparedStmtOfDeleteAll = new DeleteStatements2(database, 21);
        } else {
            __db = database;
            __insertionAdapterOfPersonalBestRecord = new EntityUpsertAdapter(database, 6);
            new DeleteStatements2(database, 18);
            __preparedStmtOfDeleteAll = new DeleteStatements2(database, 19);
        }
    }

    /**
     * Runs the delete-all statement with no arguments in one transaction. The statement is
     * returned in finally after endTransaction, so a failed delete does not keep it checked out.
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
     * Suspending read. CoroutinesRoom.execute runs the callable with inTransaction false on Room's
     * dispatcher, and the cancellation signal lets a cancelled coroutine also cancel the running
     * query. classId 0 builds the callable with variant 12, and any other value with 13. The
     * method returns the result or the coroutine-suspended marker.
     */
    public final Object getAll(kotlin.coroutines.Continuation<? super java.util.List<PersonalBestRecord>> continuation) {
        final int i = this.classId;
        if (i != 0) {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM personalBest", 0);
            CancellationSignal signal = DBUtil.createCancellationSignal();
            return CoroutinesRoom.execute(__db, false, signal, new RoomCallable(this, query, 13), continuation);
        } else {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM personalBest", 0);
            CancellationSignal signal = DBUtil.createCancellationSignal();
            return CoroutinesRoom.execute(__db, false, signal, new RoomCallable(this, query, 12), continuation);
        }
    }

    /**
     * Writes one record through the adapter chosen in the constructor, inside its own transaction.
     * If the adapter throws, endTransaction rolls the write back and the exception reaches the
     * caller.
     */
    public final void insert(PersonalBestRecord record) {
        final int i = this.classId;
        RoomDatabase database;
        if (i != 0) {
            database = this.__db;
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
                this.__insertionAdapterOfPersonalBestRecord.insert(record);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } else {
            database = this.__db;
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
                this.__insertionAdapterOfPersonalBestRecord.insert(record);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }
}
