/*
 * Reads and writes rows of the section table through Room: a lookup by id, a row count, a full
 * list ordered by priority, a coroutine form of that list, a batch insert and two deletes. Each
 * row becomes an app.chart.SectionRecord built from six columns read by name, with sectionType
 * mapped to a ScreenId constant. The constructor uses kind to fix which insert adapter and delete
 * statements the instance holds, and every later method shares the one database and those helpers.
 * The blocking methods check that they are not inside a suspending transaction. The writes commit
 * only if every step inside their transaction succeeds.
 */
package app.db;

import app.launch.ModelFactory;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;


public final class SectionDao {
    /**
     * Equals the column name that findById and getAll resolve with getColumnIndexOrThrow.
     */
    public static final String COLUMN_ID = "id";

    // Variant index; selects the statement ids handed to the helpers in the constructor.
    public final int kind;
    public final RoomDatabase database;
    /**
     * Batch inserter used by insertAll. It is built with this DAO as its first argument and an id
     * chosen from kind.
     */
    public final EntityInsertionAdapter insertAdapter;
    public final SharedSQLiteStatement purgeStatement;
    public final SharedSQLiteStatement deleteOneStatement;
    public final ModelFactory sectionTypeConverter = new ModelFactory(6);

    /**
     * Kind 1 selects helper ids 17, 15 and 16 for insertAdapter, deleteOneStatement and
     * purgeStatement. Every other value selects 16, 12 and 13. For example, kind 0 gives
     * insertAdapter id 16 and purgeStatement id 13.
     */
    public SectionDao(RoomDatabase roomDatabase, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.database = roomDatabase;
                this.insertAdapter = new RoomEntityInserter(this,roomDatabase, 17);
                this.deleteOneStatement = new DeleteStatements(roomDatabase, 15);
                this.purgeStatement = new DeleteStatements(roomDatabase, 16);
                new DeleteStatements(roomDatabase, 17);
                return;
            default:
                this.database = roomDatabase;
                this.insertAdapter = new RoomEntityInserter(this,roomDatabase, 16);
                this.deleteOneStatement = new DeleteStatements(roomDatabase, 12);
                this.purgeStatement = new DeleteStatements(roomDatabase, 13);
                new DeleteStatements(roomDatabase, 14);
        }
    }

    /**
     * Deletes the rows whose id equals the given id, in one transaction. A null id is bound as NULL, which
     * an "= ?" comparison never matches.
     */
    public final void deleteById(String id) {
        // Both branches bind and execute identically, so kind matters only through the statement
        // chosen in the constructor.
        switch (this.kind) {
            case 0:
                RoomDatabase roomDatabase = this.database;
                roomDatabase.assertNotSuspendingTransaction();
                DeleteStatements deleteStatements = (DeleteStatements) this.purgeStatement;
                SupportSQLiteStatement acquire = deleteStatements.acquire();
                if (id == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, id);
                }
                roomDatabase.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                    return;
                } finally {
                    roomDatabase.endTransaction();
                    // Release follows endTransaction inside finally, so the shared statement is
                    // returned whether the delete commits or rolls back.
                    deleteStatements.release(acquire);
                }
            default:
                RoomDatabase roomDatabase2 = this.database;
                roomDatabase2.assertNotSuspendingTransaction();
                DeleteStatements deleteStatements2 = (DeleteStatements) this.purgeStatement;
                SupportSQLiteStatement acquire2 = deleteStatements2.acquire();
                if (id == null) {
                    acquire2.bindNull(1);
                } else {
                    acquire2.bindString(1, id);
                }
                roomDatabase2.beginTransaction();
                try {
                    acquire2.executeUpdateDelete();
                    roomDatabase2.setTransactionSuccessful();
                    return;
                } finally {
                    roomDatabase2.endTransaction();
                    deleteStatements2.release(acquire2);
                }
        }
    }

    /**
     * Runs deleteOneStatement with nothing bound, in one transaction. A failure rolls back, and
     * the statement is still released.
     */
    public final void deleteAll() {
        switch (this.kind) {
            case 0:
                RoomDatabase roomDatabase = this.database;
                roomDatabase.assertNotSuspendingTransaction();
                DeleteStatements deleteStatements = (DeleteStatements) this.deleteOneStatement;
                SupportSQLiteStatement acquire = deleteStatements.acquire();
                roomDatabase.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                    return;
                } finally {
                    roomDatabase.endTransaction();
                    deleteStatements.release(acquire);
                }
            default:
                RoomDatabase roomDatabase2 = this.database;
                roomDatabase2.assertNotSuspendingTransaction();
                DeleteStatements deleteStatements2 = (DeleteStatements) this.deleteOneStatement;
                SupportSQLiteStatement acquire2 = deleteStatements2.acquire();
                roomDatabase2.beginTransaction();
                try {
                    acquire2.executeUpdateDelete();
                    roomDatabase2.setTransactionSuccessful();
                    return;
                } finally {
                    roomDatabase2.endTransaction();
                    deleteStatements2.release(acquire2);
                }
        }
    }

    /**
     * Returns the first row whose id matches, or null when none does. The query comes from Room's
     * pool and goes back through release in finally, after the cursor is closed.
     */
    public final app.chart.SectionRecord findById(String id) {
        app.chart.SectionRecord sectionEntity;
        int kind = this.kind;
        switch (kind) {
            case 0:
                RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM section WHERE id = ?", 1);
                if (id == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, id);
                }
                RoomDatabase roomDatabase = this.database;
                roomDatabase.assertNotSuspendingTransaction();
                // Passing false and null means the cursor is used as returned, without being
                // copied, and no cancellation signal is attached.
                Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
                try {
                    // Columns are located by name rather than by position in SELECT *, so a
                    // missing column throws IllegalArgumentException instead of reading the wrong
                    // field.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "sectionGroup");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "priority");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "sectionType");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
                    // Only the first row is read. Any further rows with the same id are ignored.
                    if (query.moveToFirst()) {
                        // sectionType is stored as the enum ordinal. For example, 2 maps to the
                        // third ScreenId constant. An ordinal outside the enum throws
                        // ArrayIndexOutOfBoundsException, so reordering or removing constants
                        // breaks rows that are already stored.
                        sectionEntity = new app.chart.SectionRecord(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), app.chart.ScreenId.values()[query.getInt(columnIndexOrThrow5)], query.getLong(columnIndexOrThrow6));
                    } else {
                        sectionEntity = null;
                    }
                    return sectionEntity;
                } finally {
                    query.close();
                    acquire.release();
                }
            default:
                RoomSQLiteQuery acquire2 = RoomSQLiteQuery.acquire("SELECT * FROM section WHERE id = ?", 1);
                if (id == null) {
                    acquire2.bindNull(1);
                } else {
                    acquire2.bindString(1, id);
                }
                RoomDatabase roomDatabase2 = this.database;
                roomDatabase2.assertNotSuspendingTransaction();
                Cursor query2 = DBUtil.query(roomDatabase2, acquire2, false, null);
                try {
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "sectionGroup");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "title");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "priority");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query2, "sectionType");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query2, "updatedAt");
                    if (query2.moveToFirst()) {
                        sectionEntity = new app.chart.SectionRecord(query2.isNull(columnIndexOrThrow7) ? null : query2.getString(columnIndexOrThrow7), query2.getInt(columnIndexOrThrow8), query2.isNull(columnIndexOrThrow9) ? null : query2.getString(columnIndexOrThrow9), query2.getInt(columnIndexOrThrow10), app.chart.ScreenId.values()[query2.getInt(columnIndexOrThrow11)], query2.getLong(columnIndexOrThrow12));
                    } else {
                        sectionEntity = null;
                    }
                    return sectionEntity;
                } finally {
                    query2.close();
                    acquire2.release();
                }
        }
    }

    /**
     * A count(*) query always yields exactly one row, so an empty table returns 0 from that row.
     * The 0 after the colon is used only if moveToFirst fails.
     */
    public final int count2() {
        switch (this.kind) {
            case 0:
                RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT count(*) FROM section", 0);
                RoomDatabase roomDatabase = this.database;
                roomDatabase.assertNotSuspendingTransaction();
                Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
                try {
                    return query.moveToFirst() ? query.getInt(0) : 0;
                } finally {
                    query.close();
                    acquire.release();
                }
            default:
                RoomSQLiteQuery acquire2 = RoomSQLiteQuery.acquire("SELECT count(*) FROM section", 0);
                RoomDatabase roomDatabase2 = this.database;
                roomDatabase2.assertNotSuspendingTransaction();
                Cursor query2 = DBUtil.query(roomDatabase2, acquire2, false, null);
                try {
                    return query2.moveToFirst() ? query2.getInt(0) : 0;
                } finally {
                    query2.close();
                    acquire2.release();
                }
        }
    }

    /**
     * Returns every row, highest priority first. Rows with equal priority come back in whatever
     * order SQLite yields them. An empty table gives an empty list, not null.
     */
    public final ArrayList<app.chart.SectionRecord> getAll() {
        ArrayList arrayList;
        switch (this.kind) {
            case 0:
                RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM section ORDER BY priority DESC", 0);
                RoomDatabase roomDatabase = this.database;
                roomDatabase.assertNotSuspendingTransaction();
                Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "sectionGroup");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "priority");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "sectionType");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
                    // The list is presized from getCount, so it does not grow while the rows are
                    // added.
                    arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // As in findById, a stored ordinal outside ScreenId's range throws
                        // while the list is being built, and no partial list is returned.
                        arrayList.add(new app.chart.SectionRecord(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), app.chart.ScreenId.values()[query.getInt(columnIndexOrThrow5)], query.getLong(columnIndexOrThrow6)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            default:
                RoomSQLiteQuery acquire2 = RoomSQLiteQuery.acquire("SELECT * FROM section ORDER BY priority DESC", 0);
                RoomDatabase roomDatabase2 = this.database;
                roomDatabase2.assertNotSuspendingTransaction();
                Cursor query2 = DBUtil.query(roomDatabase2, acquire2, false, null);
                try {
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "sectionGroup");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "title");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "priority");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query2, "sectionType");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query2, "updatedAt");
                    arrayList = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        arrayList.add(new app.chart.SectionRecord(query2.isNull(columnIndexOrThrow7) ? null : query2.getString(columnIndexOrThrow7), query2.getInt(columnIndexOrThrow8), query2.isNull(columnIndexOrThrow9) ? null : query2.getString(columnIndexOrThrow9), query2.getInt(columnIndexOrThrow10), app.chart.ScreenId.values()[query2.getInt(columnIndexOrThrow11)], query2.getLong(columnIndexOrThrow12)));
                    }
                    return arrayList;
                } finally {
                    query2.close();
                    acquire2.release();
                }
        }
    }

    /**
     * Suspending form of getAll. CoroutinesRoom.execute runs the RoomCallable outside a
     * transaction (the false argument). Following the Kotlin continuation convention, the returned
     * Object is either the list itself or the coroutine suspension marker.
     */
    public final Object fetchAll(kotlin.coroutines.Continuation<? super java.util.List<app.chart.SectionRecord>> continuation) {
        Object execute;
        switch (this.kind) {
            case 0:
                RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM section ORDER BY priority DESC", 0);
                // With this signal, Room can cancel the running query if the calling coroutine is
                // cancelled.
                CancellationSignal signal = DBUtil.createCancellationSignal();
                execute = CoroutinesRoom.execute(this.database, false, signal, new RoomCallable(this, acquire, 16), continuation);
                return execute;
            default:
                RoomSQLiteQuery acquire2 = RoomSQLiteQuery.acquire("SELECT * FROM section ORDER BY priority DESC", 0);
                CancellationSignal signal2 = DBUtil.createCancellationSignal();
                execute = CoroutinesRoom.execute(this.database, false, signal2, new RoomCallable(this, acquire2, 17), continuation);
                return execute;
        }
    }

    /**
     * Inserts every element of the list in one transaction, so if the adapter throws partway, none
     * of the rows are kept. An empty list opens and commits a transaction that writes nothing.
     */
    public final void insertAll(ArrayList arrayList) {
        switch (this.kind) {
            case 0:
                RoomDatabase roomDatabase = this.database;
                roomDatabase.assertNotSuspendingTransaction();
                roomDatabase.beginTransaction();
                try {
                    // What happens when an inserted id already exists is decided by the adapter,
                    // not by this method.
                    this.insertAdapter.insert(arrayList);
                    roomDatabase.setTransactionSuccessful();
                    return;
                } finally {
                    // endTransaction commits only when setTransactionSuccessful has run. Otherwise
                    // it rolls back the whole batch.
                    roomDatabase.endTransaction();
                }
            default:
                RoomDatabase roomDatabase2 = this.database;
                roomDatabase2.assertNotSuspendingTransaction();
                roomDatabase2.beginTransaction();
                try {
                    this.insertAdapter.insert(arrayList);
                    roomDatabase2.setTransactionSuccessful();
                    return;
                } finally {
                    roomDatabase2.endTransaction();
                }
        }
    }
}
