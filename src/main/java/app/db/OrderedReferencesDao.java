/*
 * Reads and writes rows of the orderedReferences table through Room, where each row links a
 * container id to a reference id at a position held in the order column. The constructor builds
 * insert adapters and shared delete statements from a variant code, and every method branches on
 * that stored code; in each blocking method both branches run identical steps. Blocking writes run
 * in a transaction that commits only when the statement or adapter finishes without throwing.
 * Reads use a pooled query that is freed after its cursor closes. The two suspend methods hand the
 * list to a callable that CoroutinesRoom runs in a transaction.
 */
package app.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;


public final class OrderedReferencesDao {
    /**
     * The methods compare this against 0, but the constructor compares it against 1. So a value of
     * 0 builds the default-code objects and takes each method's case 0 branch.
     */
    public final int variant2;
    public final RoomDatabase database;
    /**
     * insertReferences casts this to EntityUpsertAdapter; both constructor branches store that
     * type here.
     */
    public final EntityInsertionAdapter referenceInsert;
    /**
     * Same kind of adapter as referenceInsert, used by insertReferencesAlt.
     */
    public final EntityInsertionAdapter referenceInsertAlt;
    /**
     * Run by deleteAll without binding any parameter.
     */
    public final SharedSQLiteStatement deleteStatement;
    /**
     * Run by deleteByContainer with the container id bound to parameter 1.
     */
    public final SharedSQLiteStatement deleteByContainerStatement;
    /**
     * Run by deleteById with the id bound to parameter 1.
     */
    public final SharedSQLiteStatement deleteByIdStatement;

    /**
     * Variant 1 uses codes 10 and 11 for the two adapters and 26, 28 and 29 for the stored
     * statements. Every other value, including 0, uses 8, 9, 22, 24 and 25. All adapters and
     * statements are bound to the same database passed in here.
     */
    public OrderedReferencesDao(RoomDatabase database, int variant) {
        this.variant2 = variant;
        switch (variant) {
            case 1:
                this.database = database;
                this.referenceInsert = new EntityUpsertAdapter(database, 10);
                this.referenceInsertAlt = new EntityUpsertAdapter(database, 11);
                this.deleteStatement = new DeleteStatements2(database, 26);
                // created but not stored
                new DeleteStatements2(database, 27);
                this.deleteByContainerStatement = new DeleteStatements2(database, 28);
                this.deleteByIdStatement = new DeleteStatements2(database, 29);
                break;
            default:
                this.database = database;
                this.referenceInsert = new EntityUpsertAdapter(database, 8);
                this.referenceInsertAlt = new EntityUpsertAdapter(database, 9);
                this.deleteStatement = new DeleteStatements2(database, 22);
                // created but not stored
                new DeleteStatements2(database, 23);
                this.deleteByContainerStatement = new DeleteStatements2(database, 24);
                this.deleteByIdStatement = new DeleteStatements2(database, 25);
                break;
        }
    }

    /**
     * Runs the shared delete statement in its own transaction. If executeUpdateDelete throws,
     * setTransactionSuccessful is skipped, so endTransaction rolls the change back. The finally
     * block still releases the statement so later callers can reuse the shared compiled copy.
     */
    public final void deleteAll() {
        switch (this.variant2) {
            case 0:
                RoomDatabase database = this.database;
                // Room's check against making this blocking call from inside a suspending
                // transaction runs before anything is acquired, so a failure here leaves nothing
                // to release.
                database.assertNotSuspendingTransaction();
                SharedSQLiteStatement sharedSQLiteStatement = this.deleteStatement;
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
                SharedSQLiteStatement sharedSQLiteStatement2 = this.deleteStatement;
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
     * Binds the container id to parameter 1 of the shared delete-by-container statement and runs
     * it in a transaction. The commit, rollback and release steps are the same as in deleteAll.
     */
    public final void deleteByContainer(String containerId) {
        switch (this.variant2) {
            case 0:
                RoomDatabase database = this.database;
                database.assertNotSuspendingTransaction();
                SharedSQLiteStatement sharedSQLiteStatement = this.deleteByContainerStatement;
                SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                // A null id is bound as SQL NULL through bindNull, since bindString does not
                // accept null.
                if (containerId == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, containerId);
                }
                // Binding happens before beginTransaction, so the transaction spans only the
                // execution of the statement.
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
                SharedSQLiteStatement sharedSQLiteStatement2 = this.deleteByContainerStatement;
                SupportSQLiteStatement acquire2 = sharedSQLiteStatement2.acquire();
                if (containerId == null) {
                    acquire2.bindNull(1);
                } else {
                    acquire2.bindString(1, containerId);
                }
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
     * Same steps as deleteByContainer, but the id is bound to parameter 1 of the delete-by-id
     * statement; a null id is bound as NULL.
     */
    public final void deleteById(String id) {
        switch (this.variant2) {
            case 0:
                RoomDatabase database = this.database;
                database.assertNotSuspendingTransaction();
                SharedSQLiteStatement sharedSQLiteStatement = this.deleteByIdStatement;
                SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                if (id == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, id);
                }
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
                SharedSQLiteStatement sharedSQLiteStatement2 = this.deleteByIdStatement;
                SupportSQLiteStatement acquire2 = sharedSQLiteStatement2.acquire();
                if (id == null) {
                    acquire2.bindNull(1);
                } else {
                    acquire2.bindString(1, id);
                }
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
     * Returns the referenceId values of one container in ascending order, one entry per row, and a
     * NULL column becomes a null entry. A null containerId is bound as NULL; because containerId =
     * NULL is never true in SQL, the result is then an empty list. No match also gives an empty
     * list, never null. Example: rows (c1, r2, order 2) and (c1, r1, order 1) give [r1, r2].
     */
    public final ArrayList<String> getReferenceIds(String containerId) {
        switch (this.variant2) {
            case 0:
                // The query is taken from Room's pool with one argument slot and must be released
                // after the cursor is closed.
                RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT referenceId FROM `orderedReferences` WHERE containerId = ? ORDER BY `order`", 1);
                if (containerId == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, containerId);
                }
                RoomDatabase database = this.database;
                database.assertNotSuspendingTransaction();
                // No copy of the cursor is made and no cancellation signal is passed, so rows are
                // read straight from the returned cursor, which is closed here.
                Cursor query = DBUtil.query(database, acquire, false, null);
                try {
                    // Sizing the list to the row count avoids regrowth while reading.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(query.isNull(0) ? null : query.getString(0));
                    }
                    query.close();
                    acquire.release();
                    return arrayList;
                } catch (Throwable th) {
                    query.close();
                    acquire.release();
                    throw th;
                }
            default:
                RoomSQLiteQuery acquire2 = RoomSQLiteQuery.acquire("SELECT referenceId FROM `orderedReferences` WHERE containerId = ? ORDER BY `order`", 1);
                if (containerId == null) {
                    acquire2.bindNull(1);
                } else {
                    acquire2.bindString(1, containerId);
                }
                RoomDatabase database2 = this.database;
                database2.assertNotSuspendingTransaction();
                Cursor query2 = DBUtil.query(database2, acquire2, false, null);
                try {
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        arrayList2.add(query2.isNull(0) ? null : query2.getString(0));
                    }
                    query2.close();
                    acquire2.release();
                    return arrayList2;
                } catch (Throwable th2) {
                    query2.close();
                    acquire2.release();
                    throw th2;
                }
        }
    }

    /**
     * Runs the same query as getReferenceIds, with the same null binding and cleanup, so both
     * return equal lists for the same container.
     */
    public final ArrayList<String> loadReferenceIds(String containerId) {
        switch (this.variant2) {
            case 0:
                RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT referenceId FROM `orderedReferences` WHERE containerId = ? ORDER BY `order`", 1);
                if (containerId == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, containerId);
                }
                RoomDatabase database = this.database;
                database.assertNotSuspendingTransaction();
                Cursor query = DBUtil.query(database, acquire, false, null);
                try {
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(query.isNull(0) ? null : query.getString(0));
                    }
                    query.close();
                    acquire.release();
                    return arrayList;
                } catch (Throwable th) {
                    query.close();
                    acquire.release();
                    throw th;
                }
            default:
                RoomSQLiteQuery acquire2 = RoomSQLiteQuery.acquire("SELECT referenceId FROM `orderedReferences` WHERE containerId = ? ORDER BY `order`", 1);
                if (containerId == null) {
                    acquire2.bindNull(1);
                } else {
                    acquire2.bindString(1, containerId);
                }
                RoomDatabase database2 = this.database;
                database2.assertNotSuspendingTransaction();
                Cursor query2 = DBUtil.query(database2, acquire2, false, null);
                try {
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        arrayList2.add(query2.isNull(0) ? null : query2.getString(0));
                    }
                    query2.close();
                    acquire2.release();
                    return arrayList2;
                } catch (Throwable th2) {
                    query2.close();
                    acquire2.release();
                    throw th2;
                }
        }
    }

    /**
     * Passes the whole list to referenceInsert within one transaction. If the adapter throws,
     * setTransactionSuccessful is skipped and nothing from this call is committed. Both branches
     * use the same field; the variant only decided which adapter code was built into it.
     */
    public final void insertReferences(ArrayList list) {
        switch (this.variant2) {
            case 0:
                RoomDatabase database = this.database;
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    ((EntityUpsertAdapter) this.referenceInsert).insert(list);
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
                    ((EntityUpsertAdapter) this.referenceInsert).insert(list);
                    database2.setTransactionSuccessful();
                } finally {
                    database2.endTransaction();
                }
                break;
        }
    }

    /**
     * Same transaction steps as insertReferences, but through referenceInsertAlt, the adapter
     * built with code 11 for variant 1 and 9 otherwise.
     */
    public final void insertReferencesAlt(ArrayList list) {
        switch (this.variant2) {
            case 0:
                RoomDatabase database = this.database;
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    ((EntityUpsertAdapter) this.referenceInsertAlt).insert(list);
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
                    ((EntityUpsertAdapter) this.referenceInsertAlt).insert(list);
                    database2.setTransactionSuccessful();
                } finally {
                    database2.endTransaction();
                }
                break;
        }
    }

    /**
     * Suspends the caller through the given continuation while CoroutinesRoom runs a callable in a
     * transaction, as requested by the true argument. The return type is Object because the call
     * may yield Kotlin's suspended marker instead of a result. Variant 0 uses InsertAllCallable
     * and any other variant uses BulkInsertTask, each given this DAO, the list and the flag 1.
     */
    public final Object insertReferencesSuspend(ArrayList list, kotlin.coroutines.Continuation articleFetchContinuation) {
        switch (this.variant2) {
            case 0:
                return CoroutinesRoom.execute(this.database, true, new InsertAllCallable(this, list, 1), articleFetchContinuation);
            default:
                return CoroutinesRoom.execute(this.database, true, new BulkInsertTask(this, list, 1), articleFetchContinuation);
        }
    }

    /**
     * Counterpart of insertReferencesSuspend that passes the flag 0 to the same callable types.
     */
    public final Object insertReferencesAltSuspend(ArrayList list, kotlin.coroutines.Continuation articleFetchContinuation) {
        switch (this.variant2) {
            case 0:
                return CoroutinesRoom.execute(this.database, true, new InsertAllCallable(this, list, 0), articleFetchContinuation);
            default:
                return CoroutinesRoom.execute(this.database, true, new BulkInsertTask(this, list, 0), articleFetchContinuation);
        }
    }
}
