/*
 * Reads and writes the bannerRecord table through a Room database, in one of two variants chosen
 * by kind. The constructor builds the insert adapter and delete statements for the variant. Writes
 * run blocking, each in its own transaction on the calling thread. Reads go to
 * CoroutinesRoom.execute with a Callable that runs the SQL and maps the cursor. The constructor
 * branches on kind 1 while every other method branches on kind 0, so kind 0 gets the constructor's
 * default objects and kind 1 gets the methods' default callables.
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

import notification.Notification2;

public final class BannerDao {
    // Selects which adapter and statement variants are created and which query callables are used.
    public final int kind;
    /**
     * Always an EntityUpsertAdapter set by the constructor; insertBanner casts back to that type.
     */
    public final EntityInsertionAdapter insertAdapter;
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteStatement;
    public final SharedSQLiteStatement deleteOldStatement;

    /**
     * kind 1 gets adapter variant 3 and delete variants 2 and 3; kind 0 or any other value gets
     * adapter variant 2 and delete variants 0 and 1.
     */
    public BannerDao(RoomDatabase database, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.database = database;
                this.insertAdapter = new EntityUpsertAdapter(database, 3);
                this.deleteStatement = new DeleteStatements2(database, 2);
                this.deleteOldStatement = new DeleteStatements2(database, 3);
                break;
            default:
                this.database = database;
                this.insertAdapter = new EntityUpsertAdapter(database, 2);
                this.deleteStatement = new DeleteStatements2(database, 0);
                this.deleteOldStatement = new DeleteStatements2(database, 1);
                break;
        }
    }

    /**
     * Both branches run the same steps on deleteStatement, so kind does not change the outcome
     * here.
     */
    public final void deleteAll() {
        switch (kind) {
            case 0:
                RoomDatabase database = this.database;
                // Room rejects this blocking call when the thread is inside a suspending
                // transaction.
                database.assertNotSuspendingTransaction();
                // The cast holds because the constructor assigns a DeleteStatements2 for every
                // kind.
                SharedSQLiteStatement sharedSQLiteStatement = (DeleteStatements2) this.deleteStatement;
                // Acquired before the transaction and released in finally, so the shared statement
                // goes back even if the delete throws.
                SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    // If executeUpdateDelete throws, this is skipped and endTransaction rolls the
                    // delete back instead of committing.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    sharedSQLiteStatement.release(acquire);
                }
                break;
            default:
                RoomDatabase database2 = this.database;
                database2.assertNotSuspendingTransaction();
                SharedSQLiteStatement sharedSQLiteStatement2 = (DeleteStatements2) this.deleteStatement;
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
     * inTransaction is true, so the RoomCallable runs inside a transaction; it gets this DAO and
     * the title, with variant 8 for kind 0 and 9 otherwise. The Object return follows the Kotlin
     * suspend convention: the result or the suspension marker.
     */
    public final Object findByTitle(String title, kotlin.coroutines.Continuation continuation) {
        switch (kind) {
            case 0:
                return CoroutinesRoom.execute(database, true, new RoomCallable(this, title, 8), continuation);
            default:
                return CoroutinesRoom.execute(database, true, new RoomCallable(this, title, 9), continuation);
        }
    }

    public final Object getAllBanners(kotlin.coroutines.Continuation continuation) {
        switch (kind) {
            case 0:
                // The SQL has no placeholders, so the pooled query takes zero arguments; the
                // callable releases it after running.
                RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM bannerRecord", 0);
                // Lets cancelling the coroutine cancel the running query.
                CancellationSignal createCancellationSignal = DBUtil.createCancellationSignal();
                NotificationQuery bannerCursorQuery = new NotificationQuery(this, acquire, 0);
                return CoroutinesRoom.execute(database, false, createCancellationSignal, bannerCursorQuery, continuation);
            default:
                RoomSQLiteQuery acquire2 = RoomSQLiteQuery.acquire("SELECT * FROM bannerRecord", 0);
                CancellationSignal createCancellationSignal2 = DBUtil.createCancellationSignal();
                // BannerRecordQuery variant 0 yields an ArrayList of Notification2, one per row.
                BannerRecordQuery bannerRecordQuery = new BannerRecordQuery(this, acquire2, 0);
                return CoroutinesRoom.execute(database, false, createCancellationSignal2, bannerRecordQuery, continuation);
        }
    }

    /**
     * Variant 1 reads column 0 of the first row; with BannerRecordQuery, 5 rows give Integer 5,
     * and no row or a NULL gives null.
     */
    public final Object countBanners(kotlin.coroutines.Continuation continuation) {
        switch (kind) {
            case 0:
                RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM bannerRecord", 0);
                CancellationSignal createCancellationSignal = DBUtil.createCancellationSignal();
                NotificationQuery bannerCursorQuery = new NotificationQuery(this, acquire, 1);
                return CoroutinesRoom.execute(database, false, createCancellationSignal, bannerCursorQuery, continuation);
            default:
                RoomSQLiteQuery acquire2 = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM bannerRecord", 0);
                CancellationSignal createCancellationSignal2 = DBUtil.createCancellationSignal();
                BannerRecordQuery bannerRecordQuery = new BannerRecordQuery(this, acquire2, 1);
                return CoroutinesRoom.execute(database, false, createCancellationSignal2, bannerRecordQuery, continuation);
        }
    }

    /**
     * Both branches insert in their own transaction; if insert throws, the transaction rolls back.
     */
    public final void insertBanner(Notification2 notification) {
        switch (kind) {
            case 0:
                RoomDatabase database = this.database;
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    ((EntityUpsertAdapter) this.insertAdapter).insert(notification);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                break;
            default:
                RoomDatabase database2 = this.database;
                database2.assertNotSuspendingTransaction();
                database2.beginTransaction();
                try {
                    ((EntityUpsertAdapter) this.insertAdapter).insert(notification);
                    database2.setTransactionSuccessful();
                } finally {
                    database2.endTransaction();
                }
                break;
        }
    }
}
