/*
 * Reads, inserts and deletes rows of the sleepPause table through Room. The constructor builds one
 * upsert adapter and two shared delete statements from a variant code, and each method then
 * branches on that stored code. The blocking methods wrap work in a transaction or read through a
 * pooled query, and release what they acquire. The suspend methods pass this DAO and their
 * argument to a RoomCallable that CoroutinesRoom runs in a transaction.
 */
package app.sleep4;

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
import java.util.List;

import kotlin.coroutines.Continuation;

import app.db.DeleteStatement;
import app.db.EntityUpsertAdapter;
import app.db.RoomCallable;
import app.sleep.SleepPause;

public final class SleepPauseDao {
    /**
     * The methods compare this against 0, but the constructor compares it against 1, so a value of
     * 0 gets the constructor's default codes.
     */
    public final int variant;
    public final RoomDatabase database;
    public final EntityInsertionAdapter pauseInsert;
    public final SharedSQLiteStatement deleteAllStatement;
    public final SharedSQLiteStatement deleteByDateStatement;

    /**
     * Variant 1 uses adapter code 19 and statement codes 29 for delete-all and 28 for
     * delete-by-date. Any other value uses 18, 27 and 26. All three objects share the given
     * database.
     */
    public SleepPauseDao(RoomDatabase database, int variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                this.database = database;
                this.pauseInsert = new EntityUpsertAdapter(database, 19);
                this.deleteAllStatement = new DeleteStatement(database, 29);
                this.deleteByDateStatement = new DeleteStatement(database, 28);
                break;
            default:
                this.database = database;
                this.pauseInsert = new EntityUpsertAdapter(database, 18);
                this.deleteAllStatement = new DeleteStatement(database, 27);
                this.deleteByDateStatement = new DeleteStatement(database, 26);
                break;
        }
    }

    /**
     * Both branches execute deleteAllStatement, which has no placeholder.
     */
    public final void deleteAll() {
        // The change commits only if executeUpdateDelete returns normally. The finally block ends
        // the transaction and releases the shared statement even on failure.
        switch (this.variant) {
            case 0:
                RoomDatabase database = this.database;
                database.assertNotSuspendingTransaction();
                SharedSQLiteStatement sharedSQLiteStatement = this.deleteAllStatement;
                SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    sharedSQLiteStatement.release(acquire);
                }
                break;
            default:
                RoomDatabase database2 = this.database;
                database2.assertNotSuspendingTransaction();
                SharedSQLiteStatement sharedSQLiteStatement2 = this.deleteAllStatement;
                SupportSQLiteStatement acquire2 = sharedSQLiteStatement2.acquire();
                database2.beginTransaction();
                try {
                    acquire2.executeUpdateDelete();
                    database2.setTransactionSuccessful();
                } finally {
                    database2.endTransaction();
                    sharedSQLiteStatement2.release(acquire2);
                }
                break;
        }
    }

    /**
     * Returns every pause stored for one sleep date as SleepPause(id, sleepDate, pausedAt). The
     * query has no ORDER BY, so the rows come in whatever order the database yields them. A null
     * date is bound as NULL, which matches no row, so the list is empty; no match also gives an
     * empty list rather than null.
     */
    public final ArrayList<SleepPause> getPausesByDate(String sleepDate) {
        ArrayList arrayList;
        switch (this.variant) {
            case 0:
                RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sleepPause WHERE sleepDate = ?", 1);
                if (sleepDate == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, sleepDate);
                }
                RoomDatabase database = this.database;
                database.assertNotSuspendingTransaction();
                Cursor query = DBUtil.query(database, acquire, false, null);
                try {
                    // Columns are looked up by name because the query selects *, and a missing
                    // column throws before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "sleepDate");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "pausedAt");
                    arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // NULL columns become null fields in the SleepPause.
                        String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        arrayList.add(new SleepPause(string, string2, query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3)));
                    }
                    query.close();
                    acquire.release();
                    // The break leaves the switch with arrayList filled, and the shared return
                    // after the switch hands it back.
                    break;
                } catch (Throwable th) {
                    query.close();
                    acquire.release();
                    throw th;
                }
            default:
                RoomSQLiteQuery acquire2 = RoomSQLiteQuery.acquire("SELECT * FROM sleepPause WHERE sleepDate = ?", 1);
                if (sleepDate == null) {
                    acquire2.bindNull(1);
                } else {
                    acquire2.bindString(1, sleepDate);
                }
                RoomDatabase database2 = this.database;
                database2.assertNotSuspendingTransaction();
                Cursor query2 = DBUtil.query(database2, acquire2, false, null);
                try {
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "sleepDate");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "pausedAt");
                    arrayList = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        String string3 = query2.isNull(columnIndexOrThrow4) ? null : query2.getString(columnIndexOrThrow4);
                        String string4 = query2.isNull(columnIndexOrThrow5) ? null : query2.getString(columnIndexOrThrow5);
                        arrayList.add(new SleepPause(string3, string4, query2.isNull(columnIndexOrThrow6) ? null : query2.getString(columnIndexOrThrow6)));
                    }
                    query2.close();
                    acquire2.release();
                    break;
                } catch (Throwable th2) {
                    query2.close();
                    acquire2.release();
                    throw th2;
                }
        }
        return arrayList;
    }

    /**
     * Suspends the caller while CoroutinesRoom runs a RoomCallable inside a transaction. The
     * callable gets this DAO, the date and code 19 for variant 0 or 21 otherwise. The result is
     * Object because the call may return Kotlin's suspended marker.
     */
    public final Object deletePausesByDate(String sleepDate, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return CoroutinesRoom.execute(this.database, true, new RoomCallable(this, sleepDate, 19), continuation);
            default:
                return CoroutinesRoom.execute(this.database, true, new RoomCallable(this, sleepDate, 21), continuation);
        }
    }

    /**
     * Same pattern as deletePausesByDate, passing the list of pauses with code 18 for variant 0 or
     * 20 otherwise.
     */
    public final Object insertPauses(List pauses, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return CoroutinesRoom.execute(this.database, true, new RoomCallable(this, pauses, 18), continuation);
            default:
                return CoroutinesRoom.execute(this.database, true, new RoomCallable(this, pauses, 20), continuation);
        }
    }
}
