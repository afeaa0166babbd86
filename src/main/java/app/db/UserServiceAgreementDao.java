/*
 * Reads and writes rows of the userServiceAgreement table through Room, turning each row into a
 * UserServiceAgreementRecord whose type comes from the stored ServiceAgreementType ordinal. The
 * constructor builds the insertion adapter and delete statement from kind. Every method then
 * switches on kind, but both branches of each method run the same SQL and steps. Writes run inside
 * a transaction that commits only if the statement completes. Reads borrow a pooled
 * RoomSQLiteQuery and a cursor, and both are released in finally. Every method first calls
 * assertNotSuspendingTransaction, so none may run inside a suspending Room transaction.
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
import app.serviceagreement.UserServiceAgreementRecord;

import java.util.ArrayList;

public final class UserServiceAgreementDao {
    // Picks the adapter and delete statement variants; the queries are the same for every kind.
    public final int kind;
    /**
     * Read here only through getClass() and the static ModelFactory.serviceAgreementOrdinal call,
     * so no state of this instance is used by the DAO itself.
     */
    public final ModelFactory converter;
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    public final SharedSQLiteStatement deleteStatement;

    /**
     * Kind 1 builds adapter variant 3 and statement 25. Any other value, 0 included, builds
     * variant 2 and statement 24. The methods below test case 0 against default instead, which
     * changes nothing because their two branches are identical.
     */
    public UserServiceAgreementDao(final RoomDatabase roomDatabase, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.converter = new ModelFactory(6);
                this.database = roomDatabase;
                this.insertionAdapter = new MultiTableInsertionAdapter(this, roomDatabase, 3);
                this.deleteStatement = new DeleteStatement(roomDatabase, 25);
                break;
            default:
                this.converter = new ModelFactory(6);
                this.database = roomDatabase;
                this.insertionAdapter = new MultiTableInsertionAdapter(this, roomDatabase, 2);
                this.deleteStatement = new DeleteStatement(roomDatabase, 24);
                break;
        }
    }

    /**
     * Runs the statement held in deleteStatement with no bound arguments, wrapped in a
     * transaction. Its SQL comes from the DeleteStatement built in the constructor.
     */
    public final void deleteAll() {
        switch (this.kind) {
            case 0:
                final RoomDatabase database = this.database;
                database.assertNotSuspendingTransaction();
                // The cast always holds because the constructor only ever stores a DeleteStatement
                // here.
                final SharedSQLiteStatement deleteStatement = (DeleteStatement)this.deleteStatement;
                // acquire() hands out the shared compiled statement. Every acquire must be matched
                // by the release in finally, or later callers get a fresh statement instead of the
                // reused one.
                final SupportSQLiteStatement acquire = deleteStatement.acquire();
                database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    database.setTransactionSuccessful();
                }
                finally {
                    // endTransaction rolls back unless setTransactionSuccessful was reached, so a
                    // failed executeUpdateDelete leaves the table unchanged. The statement is
                    // released only after the transaction ends.
                    database.endTransaction();
                    deleteStatement.release(acquire);
                }
                break;
            default:
                // Same steps as case 0, because kind only changed which statement object was
                // built.
                final RoomDatabase database2 = this.database;
                database2.assertNotSuspendingTransaction();
                final SharedSQLiteStatement deleteStatement2 = (DeleteStatement)this.deleteStatement;
                final SupportSQLiteStatement acquire2 = deleteStatement2.acquire();
                database2.beginTransaction();
                try {
                    acquire2.executeUpdateDelete();
                    database2.setTransactionSuccessful();
                }
                finally {
                    database2.endTransaction();
                    deleteStatement2.release(acquire2);
                }
                break;
        }
    }

    /**
     * Loads every row in cursor order. An empty table gives an empty list, never null.
     */
    public final ArrayList getAll() {
        switch (this.kind) {
            case 0:
                // The second argument is the number of bind arguments, zero here because the query
                // has no placeholder.
                final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM userServiceAgreement", 0);
                final RoomDatabase database = this.database;
                database.assertNotSuspendingTransaction();
                final Cursor query = DBUtil.query(database, acquire, false, null);
                try {
                    // Column positions are looked up by name once, before the loop. A missing
                    // column throws IllegalArgumentException before any row is read.
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "serviceAgreementId");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "acceptedVersion");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "dateOfAcceptance");
                    final ArrayList list = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        final String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        Double value;
                        // The version is boxed as a Double so that a NULL column stays null
                        // instead of becoming 0.0.
                        if (query.isNull(columnIndexOrThrow2)) {
                            value = null;
                        }
                        else {
                            value = query.getDouble(columnIndexOrThrow2);
                        }
                        // The stored int is used directly as an index into
                        // ServiceAgreementType.values(). A value at or beyond the number of
                        // constants, or below zero, throws ArrayIndexOutOfBoundsException.
                        final int int1 = query.getInt(columnIndexOrThrow3);
                        this.converter.getClass();
                        // The constructor takes the date before the type, an order that differs
                        // from the column order read above.
                        list.add(new UserServiceAgreementRecord(string, value, query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), ServiceAgreementType.values()[int1]));
                    }
                    return list;
                }
                finally {
                    // The cursor is closed before the query returns to Room's pool, and both
                    // happen even when mapping a row throws.
                    query.close();
                    acquire.release();
                }
            default:
                // Mirrors case 0 line for line, so any change to the mapping must be made in both
                // branches.
                final RoomSQLiteQuery acquire2 = RoomSQLiteQuery.acquire("SELECT * FROM userServiceAgreement", 0);
                final RoomDatabase database2 = this.database;
                database2.assertNotSuspendingTransaction();
                final Cursor query2 = DBUtil.query(database2, acquire2, false, null);
                try {
                    final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "serviceAgreementId");
                    final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "acceptedVersion");
                    final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "type");
                    final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "dateOfAcceptance");
                    final ArrayList list2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        final String string2 = query2.isNull(columnIndexOrThrow5) ? null : query2.getString(columnIndexOrThrow5);
                        Double value2;
                        if (query2.isNull(columnIndexOrThrow6)) {
                            value2 = null;
                        }
                        else {
                            value2 = query2.getDouble(columnIndexOrThrow6);
                        }
                        final int int2 = query2.getInt(columnIndexOrThrow7);
                        this.converter.getClass();
                        list2.add(new UserServiceAgreementRecord(string2, value2, query2.isNull(columnIndexOrThrow8) ? null : query2.getString(columnIndexOrThrow8), ServiceAgreementType.values()[int2]));
                    }
                    return list2;
                }
                finally {
                    query2.close();
                    acquire2.release();
                }
        }
    }

    public final ArrayList getAllIds() {
        switch (this.kind) {
            case 0:
                // Only one column is selected, so each value is read by position 0 rather than by
                // name.
                final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT serviceAgreementId FROM userServiceAgreement", 0);
                final RoomDatabase database = this.database;
                database.assertNotSuspendingTransaction();
                final Cursor query = DBUtil.query(database, acquire, false, null);
                try {
                    final ArrayList list = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // A NULL id is kept as a null entry, so the list length always equals the
                        // row count.
                        list.add(query.isNull(0) ? null : query.getString(0));
                    }
                    return list;
                }
                finally {
                    query.close();
                    acquire.release();
                }
            default:
                // Same query and mapping as case 0.
                final RoomSQLiteQuery acquire2 = RoomSQLiteQuery.acquire("SELECT serviceAgreementId FROM userServiceAgreement", 0);
                final RoomDatabase database2 = this.database;
                database2.assertNotSuspendingTransaction();
                final Cursor query2 = DBUtil.query(database2, acquire2, false, null);
                try {
                    final ArrayList list2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        list2.add(query2.isNull(0) ? null : query2.getString(0));
                    }
                    return list2;
                }
                finally {
                    query2.close();
                    acquire2.release();
                }
        }
    }

    /**
     * Returns the first row whose type column equals the ordinal of the given type, or null if no
     * row matches. Any further matching rows are ignored.
     */
    public final UserServiceAgreementRecord getByType(final ServiceAgreementType serviceAgreementType) {
        switch (this.kind) {
            case 0:
                // The placeholder count of 1 must match the single "?" bound on the next lines.
                final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM userServiceAgreement WHERE type =?", 1);
                this.converter.getClass();
                // Binding indexes start at 1. The enum is stored as its ordinal in a long, the
                // same encoding that the reads turn back with values()[int].
                acquire.bindLong(1, ModelFactory.serviceAgreementOrdinal(serviceAgreementType));
                final RoomDatabase database = this.database;
                database.assertNotSuspendingTransaction();
                final Cursor query = DBUtil.query(database, acquire, false, null);
                try {
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "serviceAgreementId");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "acceptedVersion");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "dateOfAcceptance");
                    UserServiceAgreementRecord userServiceAgreementEntity = null;
                    // Declared outside the row branch so that it stays null when dateOfAcceptance
                    // is NULL.
                    String string = null;
                    // moveToFirst returns false on an empty result, which leaves the record null.
                    if (query.moveToFirst()) {
                        final String string2 = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        Double value;
                        if (query.isNull(columnIndexOrThrow2)) {
                            value = null;
                        }
                        else {
                            value = query.getDouble(columnIndexOrThrow2);
                        }
                        final int int1 = query.getInt(columnIndexOrThrow3);
                        // Decoded by ordinal, so it fails in the same way as in getAll if the
                        // stored int has no matching constant.
                        final ServiceAgreementType serviceAgreementType2 = ServiceAgreementType.values()[int1];
                        if (!query.isNull(columnIndexOrThrow4)) {
                            string = query.getString(columnIndexOrThrow4);
                        }
                        userServiceAgreementEntity = new UserServiceAgreementRecord(string2, value, string, serviceAgreementType2);
                    }
                    return userServiceAgreementEntity;
                }
                finally {
                    query.close();
                    acquire.release();
                }
            default:
                final RoomSQLiteQuery acquire2 = RoomSQLiteQuery.acquire("SELECT * FROM userServiceAgreement WHERE type =?", 1);
                this.converter.getClass();
                // Binds the same ordinal as case 0. The converter instance plays no part in the
                // conversion.
                acquire2.bindLong(1, ModelFactory.serviceAgreementOrdinal(serviceAgreementType));
                final RoomDatabase database2 = this.database;
                database2.assertNotSuspendingTransaction();
                final Cursor query2 = DBUtil.query(database2, acquire2, false, null);
                try {
                    final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "serviceAgreementId");
                    final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "acceptedVersion");
                    final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "type");
                    final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "dateOfAcceptance");
                    UserServiceAgreementRecord userServiceAgreementEntity2 = null;
                    String string3 = null;
                    // The default branch repeats the same first-row-or-null rule.
                    if (query2.moveToFirst()) {
                        final String string4 = query2.isNull(columnIndexOrThrow5) ? null : query2.getString(columnIndexOrThrow5);
                        Double value2;
                        if (query2.isNull(columnIndexOrThrow6)) {
                            value2 = null;
                        }
                        else {
                            value2 = query2.getDouble(columnIndexOrThrow6);
                        }
                        final int int2 = query2.getInt(columnIndexOrThrow7);
                        final ServiceAgreementType serviceAgreementType3 = ServiceAgreementType.values()[int2];
                        if (!query2.isNull(columnIndexOrThrow8)) {
                            string3 = query2.getString(columnIndexOrThrow8);
                        }
                        userServiceAgreementEntity2 = new UserServiceAgreementRecord(string4, value2, string3, serviceAgreementType3);
                    }
                    return userServiceAgreementEntity2;
                }
                finally {
                    query2.close();
                    acquire2.release();
                }
        }
    }

    /**
     * Inserts one record through the adapter built for this kind, inside its own transaction. An
     * exception from the adapter skips setTransactionSuccessful, so the insert is rolled back and
     * the exception propagates.
     */
    public final void insert(final UserServiceAgreementRecord userServiceAgreementEntity) {
        switch (this.kind) {
            case 0:
                final RoomDatabase database = this.database;
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    ((MultiTableInsertionAdapter)this.insertionAdapter).insert(userServiceAgreementEntity);
                    database.setTransactionSuccessful();
                }
                finally {
                    database.endTransaction();
                }
                break;
            default:
                final RoomDatabase database2 = this.database;
                // Same transaction pattern as case 0.
                database2.assertNotSuspendingTransaction();
                database2.beginTransaction();
                try {
                    ((MultiTableInsertionAdapter)this.insertionAdapter).insert(userServiceAgreementEntity);
                    database2.setTransactionSuccessful();
                }
                finally {
                    database2.endTransaction();
                }
                break;
        }
    }

    /**
     * The whole list goes to the adapter inside one transaction, so a failure on any element rolls
     * back every row already inserted by this call.
     */
    public final void insertAll(final ArrayList list) {
        switch (this.kind) {
            case 0:
                final RoomDatabase database = this.database;
                database.assertNotSuspendingTransaction();
                // Any transaction opened by the caller is still on the same thread when this one
                // begins, so it becomes nested in that one and commits only with it.
                database.beginTransaction();
                try {
                    ((MultiTableInsertionAdapter)this.insertionAdapter).insert(list);
                    database.setTransactionSuccessful();
                }
                finally {
                    database.endTransaction();
                }
                break;
            default:
                final RoomDatabase database2 = this.database;
                database2.assertNotSuspendingTransaction();
                // Same single-transaction batch as case 0.
                database2.beginTransaction();
                try {
                    ((MultiTableInsertionAdapter)this.insertionAdapter).insert(list);
                    database2.setTransactionSuccessful();
                }
                finally {
                    database2.endTransaction();
                }
                break;
        }
    }
}
