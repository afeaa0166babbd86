/*
 * Reads and writes rows of the zalnoRex table through Room. Four queries turn cursor rows into
 * ZalnoRexRecord objects, and three writers insert one record, insert a list, or run a prepared
 * delete. Every read looks up the same 17 columns by name and decodes them the same way: text
 * columns stay nullable strings, isAccepted becomes a nullable Boolean, status and type become
 * enum constants by ordinal, and statusUpdatedDate goes through ModelFactory.parseLocalDateTime.
 * All methods share the one RoomDatabase given to the constructor, and each calls
 * assertNotSuspendingTransaction before it opens a cursor or a transaction. Writers run inside a
 * transaction that commits only when the write returns normally.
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

import com.galrario.data.local.GalraRioDb;

import app.zalnorex.usecase.RequestStatus;
import app.zalnorex.usecase.InitiationSource;
import app.launch.ModelFactory;
import app.model.ZalnoRexRecord;

import java.time.LocalDateTime;
import java.util.ArrayList;

/**
 * Room-style DAO for the zalnoRex table. Every method switches on kind: case 0 and the
 * default branch run identical SQL and row mapping. kind only decides which inserter and delete
 * statements the constructor builds. Each read acquires a RoomSQLiteQuery and releases it in
 * finally, after closing the cursor.
 */
public final class ZalnoRexDao {
    /**
     * Being final, it is fixed for the life of the instance, so the branch a method takes and the
     * prepared statements it uses come from the same constructor choice. For example, kind 1 pairs
     * every default branch with the inserter built from 21 and the delete statement built from 24.
     */
    public final int kind;
    /**
     * Never asked to convert anything in this file. The reads only call getClass() on it, which
     * throws NullPointerException if the field were null, and then decode status themselves by
     * indexing RequestStatus.values().
     */
    public final ModelFactory statusConverter;
    /**
     * Dereferenced the same way before each date decode. parseLocalDateTime is called statically
     * on ModelFactory, so the state of this instance plays no part in the parsed value.
     */
    public final ModelFactory dateConverter;
    /**
     * The single database that every method works on, and the one handed to the inserter and the
     * delete statements, so the transactions begun on it here enclose the statements those objects
     * run.
     */
    public final RoomDatabase database;
    /**
     * Declared with Room's base adapter type, but insert and insertAll cast it to
     * RoomEntityInserter. Any other EntityInsertionAdapter stored here would make the first insert
     * fail with ClassCastException.
     */
    public final EntityInsertionAdapter __insertionAdapterOfZalnoRexRecord;
    /**
     * The only delete statement the instance keeps. deleteAll casts it to DeleteStatements before
     * acquiring it, so it must hold that type.
     */
    public final SharedSQLiteStatement deleteStatement;

    /**
     * kind picks the prepared statements: for 1 the inserter is built with 21 and the delete
     * statements with 24 and 25, otherwise with 20, 22 and 23. Every methods' case 0 is taken only
     * when kind is 0; every other value, including 1, runs the default branch.
     */
    public ZalnoRexDao(GalraRioDb galraRioDb, int kind) {
        this.kind = kind;
        // Both branches must assign each final field exactly once. A new case that skips one will
        // not compile, and one that stores a different statement type breaks the casts in
        // deleteAll, insert and insertAll.
        switch (kind) {
            case 1:
                // Both branches build the two converters with the same arguments, 6 and 5. Only
                // the numbers passed to the inserter and the delete statements differ between
                // them.
                this.statusConverter = new ModelFactory(6);
                this.dateConverter = new ModelFactory(5);
                this.database = galraRioDb;
                // The DAO passes itself while its constructor is still running. The converters and
                // the database are already assigned at this point, but deleteStatement is not yet
                // set.
                this.__insertionAdapterOfZalnoRexRecord = new RoomEntityInserter(this, galraRioDb, 21);
                this.deleteStatement = new DeleteStatements(galraRioDb, 24);
                // second prepared statement, not kept
                new DeleteStatements(galraRioDb, 25);
                break;
            default:
                // kind 0, 2, -1 and every value other than 1 land here. So kind 0 gets the
                // inserter built from 20 and the delete from 22, while its methods run their case
                // 0 branches.
                this.statusConverter = new ModelFactory(6);
                this.dateConverter = new ModelFactory(5);
                this.database = galraRioDb;
                this.__insertionAdapterOfZalnoRexRecord = new RoomEntityInserter(this, galraRioDb, 20);
                this.deleteStatement = new DeleteStatements(galraRioDb, 22);
                // second prepared statement, not kept
                new DeleteStatements(galraRioDb, 23);
                break;
        }
    }

    /**
     * Runs the kept delete statement once inside its own transaction and returns nothing. The
     * affected-row count from executeUpdateDelete is dropped, so a caller cannot tell how many
     * rows went. Which rows are removed depends on the SQL that DeleteStatements prepared for the
     * number the constructor passed.
     */
    public final void deleteAll() {
        switch (this.kind) {
            case 0:
                RoomDatabase roomDatabase = this.database;
                // The guard runs before the statement is acquired, so a call from a disallowed
                // context throws without holding the shared statement.
                roomDatabase.assertNotSuspendingTransaction();
                SharedSQLiteStatement sharedSQLiteStatement = this.deleteStatement;
                // SharedSQLiteStatement hands out one compiled statement that it reuses across
                // calls. Each acquire is paired with the release in finally, so the next deleteAll
                // can take it again.
                SupportSQLiteStatement acquire = ((DeleteStatements) sharedSQLiteStatement).acquire();
                roomDatabase.beginTransaction();
                try {
                    // If the delete throws, setTransactionSuccessful is skipped. endTransaction
                    // then rolls the change back before the exception reaches the caller.
                    acquire.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                    // Returning from inside try still runs the finally block. The transaction ends
                    // first, and only then is the statement released.
                    return;
                } finally {
                    // Commits only if setTransactionSuccessful ran in this transaction. Otherwise
                    // the delete is undone.
                    roomDatabase.endTransaction();
                    ((DeleteStatements) sharedSQLiteStatement).release(acquire);
                }
            // Reached for every non-zero kind. For kind 1 it uses the statement built with 24, and
            // for kind 2 the one built with 22, so what is deleted follows the constructor's
            // choice rather than anything in this branch.
            default:
                RoomDatabase roomDatabase2 = this.database;
                // Same order as above: the guard is checked before the statement is taken or a
                // transaction begins.
                roomDatabase2.assertNotSuspendingTransaction();
                SharedSQLiteStatement sharedSQLiteStatement2 = this.deleteStatement;
                SupportSQLiteStatement acquire2 = ((DeleteStatements) sharedSQLiteStatement2).acquire();
                roomDatabase2.beginTransaction();
                try {
                    // The row count is again discarded. An exception here leaves the transaction
                    // unmarked, so it is rolled back.
                    acquire2.executeUpdateDelete();
                    roomDatabase2.setTransactionSuccessful();
                    return;
                } finally {
                    // The transaction ends whether the delete succeeded or threw. The statement is
                    // released just after, so it never stays checked out.
                    roomDatabase2.endTransaction();
                    ((DeleteStatements) sharedSQLiteStatement2).release(acquire2);
                }
        }
    }

    /**
     * Returns the first row of a one-row query, or null when nothing matches. The filter mixes AND
     * and OR without parentheses. SQLite binds AND more tightly than OR, and that grouping decides
     * which rows qualify.
     */
    public final ZalnoRexRecord findPending() {
        switch (this.kind) {
            case 0:
                ModelFactory statusConverter;
                String recordId;
                Boolean bool;
                ZalnoRexRecord zalnoRexRecord;
                statusConverter = this.statusConverter;
                // SQLite reads this as (deletedOn IS NULL AND isAccepted IS NULL) OR (isAccepted
                // == 0 AND status == 0 AND type == 2 AND isSeen = 0). A row with deletedOn NULL,
                // isAccepted NULL, status 3 and type 0 matches through the first group. A row with
                // deletedOn set, isAccepted 0, status 0, type 2 and isSeen 0 matches through the
                // second. = and == compare alike. In ascending order, rows with a NULL
                // statusUpdatedDate come before any dated row, and LIMIT 1 keeps only the first.
                RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM zalnoRex WHERE deletedOn IS NULL AND isAccepted IS NULL OR isAccepted == 0 AND status == 0 AND type == 2 AND isSeen = 0 ORDER BY statusUpdatedDate LIMIT 1", 0);
                RoomDatabase roomDatabase = this.database;
                // The guard comes before the cursor opens, so nothing needs closing if it throws.
                roomDatabase.assertNotSuspendingTransaction();
                // false tells Room not to copy the result into memory, so the live cursor is read
                // directly and must stay open until mapping ends. The null signal means the query
                // cannot be cancelled.
                Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
                try {
                    // All 17 indexes are resolved before moveToFirst. A column missing from the
                    // table therefore throws IllegalArgumentException even when no row matches,
                    // and each name is looked up once rather than per value.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "clinicName");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "clinicId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "clinicPhoneNumber");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "clinicAddress1");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "clinicAddress2");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "clinicEmail");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "doctorName");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "isAccepted");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "statusUpdatedDate");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "failureReason");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "initialSharingClinicId");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "initialSharingClinicName");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "isSeen");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "deletedOn");
                    // moveToFirst returns false on an empty result, and that is the only path to a
                    // null return here.
                    if (query.moveToFirst()) {
                        // id gets the same null check as the text columns, so a row whose id is
                        // NULL maps to a record with a null id rather than failing.
                        if (query.isNull(columnIndexOrThrow)) {
                            recordId = null;
                        } else {
                            recordId = query.getString(columnIndexOrThrow);
                        }
                        String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        String string4 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        String string5 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        String string6 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                        String string7 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        // isAccepted is kept three-valued. NULL gives null, 0 gives false, and any
                        // other integer gives true, so a stored 2 reads as true.
                        Integer valueOf = query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9));
                        if (valueOf == null) {
                            bool = null;
                        } else {
                            bool = valueOf.intValue() != 0;
                        }
                        // The raw integer is held here and turned into a constant below. A stored
                        // 3, for example, selects the fourth constant declared in RequestStatus.
                        int statusIndex = query.getInt(columnIndexOrThrow10);
                        // The call only checks that the field is not null, throwing
                        // NullPointerException if it is. Its result is discarded, and the
                        // converter is not used any further.
                        statusConverter.getClass();
                        // The stored integer is used directly as an ordinal into
                        // RequestStatus.values(). A stored value outside
                        // 0..values().length-1 throws ArrayIndexOutOfBoundsException while the
                        // cursor is open. The finally block still closes the cursor. Reordering
                        // the enum constants changes how every existing row is read.
                        RequestStatus zalnoRexStatus = RequestStatus.values()[statusIndex];
                        // The date is read as text, with NULL kept as null, and handed unchanged
                        // to parseLocalDateTime. Any exception from that call propagates out of
                        // this method, and finally still closes the cursor.
                        String string8 = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                        this.dateConverter.getClass();
                        LocalDateTime statusUpdatedDate = ModelFactory.parseLocalDateTime(string8);
                        // failureReason stays a nullable string with no decoding.
                        String string9 = query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12);
                        // The type column is also read as a raw ordinal into
                        // InitiationSource.values(), with no null check. A NULL in the column
                        // reads as 0 through getInt, and an out-of-range value throws. The SQL
                        // filters on type == 0 and type == 2, so both of those ordinals must
                        // exist.
                        InitiationSource zalnoRexType = InitiationSource.values()[query.getInt(columnIndexOrThrow13)];
                        // Arguments follow the column lookup order. isSeen becomes true for any
                        // non-zero value, such as 3. deletedOn is passed as raw text and, unlike
                        // statusUpdatedDate, is not parsed into a date.
                        zalnoRexRecord = new ZalnoRexRecord(recordId, string, string2, string3, string4, string5, string6, string7, bool, zalnoRexStatus, statusUpdatedDate, string9, zalnoRexType, query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14), query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15), query.getInt(columnIndexOrThrow16) != 0, query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17));
                    } else {
                        zalnoRexRecord = null;
                    }
                    // The record is built before finally runs, so closing the cursor afterwards
                    // does not affect the value returned.
                    return zalnoRexRecord;
                } finally {
                    // The cursor is closed before the query is released, so the pooled query goes
                    // back only after nothing reads through it. After release the pool may hand
                    // the same object to another caller, so this method must not touch it again.
                    query.close();
                    acquire.release();
                }
            // Reached for kind 1 and every other non-zero kind. The SQL is a second literal copy,
            // so a change to the filter must be made in both branches, or kind 0 and the other
            // kinds would select different rows.
            default:
                ModelFactory statusConverter2;
                String recordId2;
                Boolean bool2;
                ZalnoRexRecord zalnoRexRecord2;
                statusConverter2 = this.statusConverter;
                // The grouping is the same as in case 0: the unparenthesised OR splits the filter
                // into two alternatives, and either one is enough.
                RoomSQLiteQuery acquire2 = RoomSQLiteQuery.acquire("SELECT * FROM zalnoRex WHERE deletedOn IS NULL AND isAccepted IS NULL OR isAccepted == 0 AND status == 0 AND type == 2 AND isSeen = 0 ORDER BY statusUpdatedDate LIMIT 1", 0);
                RoomDatabase roomDatabase2 = this.database;
                roomDatabase2.assertNotSuspendingTransaction();
                // The cursor is read live, as in case 0, so it stays open until the finally block
                // below.
                Cursor query2 = DBUtil.query(roomDatabase2, acquire2, false, null);
                try {
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query2, "clinicName");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query2, "clinicId");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query2, "clinicPhoneNumber");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query2, "clinicAddress1");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query2, "clinicAddress2");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query2, "clinicEmail");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query2, "doctorName");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query2, "isAccepted");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query2, "status");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query2, "statusUpdatedDate");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query2, "failureReason");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query2, "type");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query2, "initialSharingClinicId");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query2, "initialSharingClinicName");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query2, "isSeen");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query2, "deletedOn");
                    // An empty result skips all decoding and yields null, as in case 0.
                    if (query2.moveToFirst()) {
                        if (query2.isNull(columnIndexOrThrow18)) {
                            recordId2 = null;
                        } else {
                            recordId2 = query2.getString(columnIndexOrThrow18);
                        }
                        String string10 = query2.isNull(columnIndexOrThrow19) ? null : query2.getString(columnIndexOrThrow19);
                        String string11 = query2.isNull(columnIndexOrThrow20) ? null : query2.getString(columnIndexOrThrow20);
                        String string12 = query2.isNull(columnIndexOrThrow21) ? null : query2.getString(columnIndexOrThrow21);
                        String string13 = query2.isNull(columnIndexOrThrow22) ? null : query2.getString(columnIndexOrThrow22);
                        String string14 = query2.isNull(columnIndexOrThrow23) ? null : query2.getString(columnIndexOrThrow23);
                        String string15 = query2.isNull(columnIndexOrThrow24) ? null : query2.getString(columnIndexOrThrow24);
                        String string16 = query2.isNull(columnIndexOrThrow25) ? null : query2.getString(columnIndexOrThrow25);
                        // Three-valued decode as in case 0: NULL to null, zero to false, any other
                        // value to true.
                        Integer valueOf2 = query2.isNull(columnIndexOrThrow26) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow26));
                        if (valueOf2 == null) {
                            bool2 = null;
                        } else {
                            bool2 = valueOf2.intValue() != 0;
                        }
                        // A stored 2 will select the third constant declared in RequestStatus. A
                        // negative or too large value throws before any record is built.
                        int statusIndex = query2.getInt(columnIndexOrThrow27);
                        statusConverter2.getClass();
                        RequestStatus zalnoRexStatus2 = RequestStatus.values()[statusIndex];
                        String string17 = query2.isNull(columnIndexOrThrow28) ? null : query2.getString(columnIndexOrThrow28);
                        this.dateConverter.getClass();
                        // The text is parsed by the static method. The dateConverter dereference
                        // above has no effect beyond a null check.
                        LocalDateTime statusUpdatedDate2 = ModelFactory.parseLocalDateTime(string17);
                        String string18 = query2.isNull(columnIndexOrThrow29) ? null : query2.getString(columnIndexOrThrow29);
                        // A stored 1 selects the second InitiationSource constant. Rows matched
                        // through the second group of the filter hold 2, so InitiationSource needs
                        // at least three constants for them to decode.
                        InitiationSource zalnoRexType2 = InitiationSource.values()[query2.getInt(columnIndexOrThrow30)];
                        // deletedOn stays raw text here too, and isSeen is true for any non-zero
                        // value.
                        zalnoRexRecord2 = new ZalnoRexRecord(recordId2, string10, string11, string12, string13, string14, string15, string16, bool2, zalnoRexStatus2, statusUpdatedDate2, string18, zalnoRexType2, query2.isNull(columnIndexOrThrow31) ? null : query2.getString(columnIndexOrThrow31), query2.isNull(columnIndexOrThrow32) ? null : query2.getString(columnIndexOrThrow32), query2.getInt(columnIndexOrThrow33) != 0, query2.isNull(columnIndexOrThrow34) ? null : query2.getString(columnIndexOrThrow34));
                    } else {
                        zalnoRexRecord2 = null;
                    }
                    return zalnoRexRecord2;
                } finally {
                    // Closing in finally frees the cursor even when an ordinal lookup above
                    // throws. The query goes back to the pool right after.
                    query2.close();
                    acquire2.release();
                }
        }
    }

    /**
     * Returns the one row with type 0, status 2 and isSeen 0 that sorts first by
     * statusUpdatedDate, or null if no row qualifies. The filter uses only AND, so every condition
     * must hold. It has no deletedOn test, so rows with deletedOn set qualify as well.
     */
    public final ZalnoRexRecord findFirstUnseen() {
        switch (this.kind) {
            case 0:
                ModelFactory statusConverter;
                String recordId;
                Boolean bool;
                ZalnoRexRecord zalnoRexRecord;
                statusConverter = this.statusConverter;
                // Ascending order with LIMIT 1. SQLite puts rows with a NULL statusUpdatedDate
                // first, so one of them is chosen before any dated row. Among rows with equal
                // dates, the query sets no order.
                RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM zalnoRex WHERE type == 0 AND status == 2 AND isSeen == 0 ORDER BY statusUpdatedDate LIMIT 1", 0);
                RoomDatabase roomDatabase = this.database;
                roomDatabase.assertNotSuspendingTransaction();
                Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
                try {
                    // Lookups happen before the row check, so a renamed or dropped column fails
                    // here whether or not a row matches.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "clinicName");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "clinicId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "clinicPhoneNumber");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "clinicAddress1");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "clinicAddress2");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "clinicEmail");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "doctorName");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "isAccepted");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "statusUpdatedDate");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "failureReason");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "initialSharingClinicId");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "initialSharingClinicName");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "isSeen");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "deletedOn");
                    // With no matching row the cursor is empty, and the method returns null
                    // without decoding anything.
                    if (query.moveToFirst()) {
                        if (query.isNull(columnIndexOrThrow)) {
                            recordId = null;
                        } else {
                            recordId = query.getString(columnIndexOrThrow);
                        }
                        String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        String string4 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        String string5 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        String string6 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                        String string7 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        Integer valueOf = query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9));
                        if (valueOf == null) {
                            bool = null;
                        } else {
                            bool = valueOf.intValue() != 0;
                        }
                        // The filter fixes status at 2, so every row reaching this line indexes
                        // RequestStatus.values()[2]. The enum needs at least three constants, or
                        // every match throws.
                        int statusIndex = query.getInt(columnIndexOrThrow10);
                        statusConverter.getClass();
                        RequestStatus zalnoRexStatus = RequestStatus.values()[statusIndex];
                        String string8 = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                        this.dateConverter.getClass();
                        LocalDateTime statusUpdatedDate = ModelFactory.parseLocalDateTime(string8);
                        String string9 = query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12);
                        // The filter fixes type at 0 as well, so rows from this query always map
                        // to the first InitiationSource constant.
                        InitiationSource zalnoRexType = InitiationSource.values()[query.getInt(columnIndexOrThrow13)];
                        // isSeen is 0 by the filter, so the record built here always carries false
                        // for it.
                        zalnoRexRecord = new ZalnoRexRecord(recordId, string, string2, string3, string4, string5, string6, string7, bool, zalnoRexStatus, statusUpdatedDate, string9, zalnoRexType, query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14), query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15), query.getInt(columnIndexOrThrow16) != 0, query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17));
                    } else {
                        zalnoRexRecord = null;
                    }
                    return zalnoRexRecord;
                } finally {
                    // Closing in finally means an exception from either ordinal lookup still frees
                    // the cursor, and the query is still returned to the pool.
                    query.close();
                    acquire.release();
                }
            // kind 1 and every other non-zero kind read here with their own copy of the SQL
            // literal. Edits to the filter or the ordering must be made in both branches.
            default:
                ModelFactory statusConverter2;
                String recordId2;
                Boolean bool2;
                ZalnoRexRecord zalnoRexRecord2;
                statusConverter2 = this.statusConverter;
                // This copy must stay in step with the filter in findAllUnseen, so that the row
                // returned here is always one of the rows that method lists.
                RoomSQLiteQuery acquire2 = RoomSQLiteQuery.acquire("SELECT * FROM zalnoRex WHERE type == 0 AND status == 2 AND isSeen == 0 ORDER BY statusUpdatedDate LIMIT 1", 0);
                RoomDatabase roomDatabase2 = this.database;
                roomDatabase2.assertNotSuspendingTransaction();
                Cursor query2 = DBUtil.query(roomDatabase2, acquire2, false, null);
                try {
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query2, "clinicName");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query2, "clinicId");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query2, "clinicPhoneNumber");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query2, "clinicAddress1");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query2, "clinicAddress2");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query2, "clinicEmail");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query2, "doctorName");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query2, "isAccepted");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query2, "status");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query2, "statusUpdatedDate");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query2, "failureReason");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query2, "type");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query2, "initialSharingClinicId");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query2, "initialSharingClinicName");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query2, "isSeen");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query2, "deletedOn");
                    // An empty cursor again gives null.
                    if (query2.moveToFirst()) {
                        if (query2.isNull(columnIndexOrThrow18)) {
                            recordId2 = null;
                        } else {
                            recordId2 = query2.getString(columnIndexOrThrow18);
                        }
                        String string10 = query2.isNull(columnIndexOrThrow19) ? null : query2.getString(columnIndexOrThrow19);
                        String string11 = query2.isNull(columnIndexOrThrow20) ? null : query2.getString(columnIndexOrThrow20);
                        String string12 = query2.isNull(columnIndexOrThrow21) ? null : query2.getString(columnIndexOrThrow21);
                        String string13 = query2.isNull(columnIndexOrThrow22) ? null : query2.getString(columnIndexOrThrow22);
                        String string14 = query2.isNull(columnIndexOrThrow23) ? null : query2.getString(columnIndexOrThrow23);
                        String string15 = query2.isNull(columnIndexOrThrow24) ? null : query2.getString(columnIndexOrThrow24);
                        String string16 = query2.isNull(columnIndexOrThrow25) ? null : query2.getString(columnIndexOrThrow25);
                        Integer valueOf2 = query2.isNull(columnIndexOrThrow26) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow26));
                        if (valueOf2 == null) {
                            bool2 = null;
                        } else {
                            bool2 = valueOf2.intValue() != 0;
                        }
                        // Status is fixed at 2 by this branch's filter too, so values()[2] is used
                        // for every match.
                        int statusIndex = query2.getInt(columnIndexOrThrow27);
                        statusConverter2.getClass();
                        RequestStatus zalnoRexStatus2 = RequestStatus.values()[statusIndex];
                        String string17 = query2.isNull(columnIndexOrThrow28) ? null : query2.getString(columnIndexOrThrow28);
                        this.dateConverter.getClass();
                        LocalDateTime statusUpdatedDate2 = ModelFactory.parseLocalDateTime(string17);
                        String string18 = query2.isNull(columnIndexOrThrow29) ? null : query2.getString(columnIndexOrThrow29);
                        // Type is fixed at 0 here, so the first InitiationSource constant is
                        // chosen.
                        InitiationSource zalnoRexType2 = InitiationSource.values()[query2.getInt(columnIndexOrThrow30)];
                        zalnoRexRecord2 = new ZalnoRexRecord(recordId2, string10, string11, string12, string13, string14, string15, string16, bool2, zalnoRexStatus2, statusUpdatedDate2, string18, zalnoRexType2, query2.isNull(columnIndexOrThrow31) ? null : query2.getString(columnIndexOrThrow31), query2.isNull(columnIndexOrThrow32) ? null : query2.getString(columnIndexOrThrow32), query2.getInt(columnIndexOrThrow33) != 0, query2.isNull(columnIndexOrThrow34) ? null : query2.getString(columnIndexOrThrow34));
                    } else {
                        zalnoRexRecord2 = null;
                    }
                    // Returned before finally runs; the record no longer depends on the cursor.
                    return zalnoRexRecord2;
                } finally {
                    query2.close();
                    acquire2.release();
                }
        }
    }

    /**
     * Looks up one row by id through a bound parameter and returns it, or null when no row
     * matches. A null id binds SQL NULL, and id = NULL is never true, so a null argument always
     * returns null, though the query still runs.
     */
    public final ZalnoRexRecord findById(final String id) {
        switch (this.kind) {
            case 0:
                ModelFactory statusConverter;
                String recordId;
                Boolean bool;
                ZalnoRexRecord zalnoRexRecord;
                statusConverter = this.statusConverter;
                // The second argument, 1, is the number of ? placeholders. Binding indexes start
                // at 1, so the id goes into slot 1.
                RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM zalnoRex WHERE id = ?", 1);
                // The NULL case is bound separately from bindString. It produces a query that
                // matches no row, rather than an exception.
                if (id == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, id);
                }
                RoomDatabase roomDatabase = this.database;
                roomDatabase.assertNotSuspendingTransaction();
                // The id must already be bound at this point, because the query runs with whatever
                // acquire holds.
                Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
                try {
                    // Column indexes are resolved before the row check, so a schema mismatch
                    // throws even for an id that matches nothing.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "clinicName");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "clinicId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "clinicPhoneNumber");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "clinicAddress1");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "clinicAddress2");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "clinicEmail");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "doctorName");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "isAccepted");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "statusUpdatedDate");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "failureReason");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "initialSharingClinicId");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "initialSharingClinicName");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "isSeen");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "deletedOn");
                    // The query has neither ORDER BY nor LIMIT. If more than one row had this id,
                    // only the first one the cursor returns would be mapped, and the rest would be
                    // ignored.
                    if (query.moveToFirst()) {
                        if (query.isNull(columnIndexOrThrow)) {
                            recordId = null;
                        } else {
                            recordId = query.getString(columnIndexOrThrow);
                        }
                        String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        String string4 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        String string5 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        String string6 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                        String string7 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        Integer valueOf = query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9));
                        if (valueOf == null) {
                            bool = null;
                        } else {
                            bool = valueOf.intValue() != 0;
                        }
                        int statusIndex = query.getInt(columnIndexOrThrow10);
                        statusConverter.getClass();
                        // A stored status outside the enum's range throws here, so an id pointing
                        // at such a row makes the call fail instead of returning null.
                        RequestStatus zalnoRexStatus = RequestStatus.values()[statusIndex];
                        String string8 = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                        this.dateConverter.getClass();
                        LocalDateTime statusUpdatedDate = ModelFactory.parseLocalDateTime(string8);
                        String string9 = query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12);
                        // The type ordinal must also be within InitiationSource's range for the
                        // lookup to succeed.
                        InitiationSource zalnoRexType = InitiationSource.values()[query.getInt(columnIndexOrThrow13)];
                        zalnoRexRecord = new ZalnoRexRecord(recordId, string, string2, string3, string4, string5, string6, string7, bool, zalnoRexStatus, statusUpdatedDate, string9, zalnoRexType, query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14), query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15), query.getInt(columnIndexOrThrow16) != 0, query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17));
                    } else {
                        zalnoRexRecord = null;
                    }
                    // Either the mapped record or null, decided by moveToFirst above.
                    return zalnoRexRecord;
                } finally {
                    query.close();
                    // After release the pooled query may be reused by another lookup, so acquire
                    // is not touched again here.
                    acquire.release();
                }
            // kind 1 and other non-zero kinds bind the id the same way, so a null id returns null
            // whatever the kind.
            default:
                ModelFactory statusConverter2;
                String recordId2;
                Boolean bool2;
                ZalnoRexRecord zalnoRexRecord2;
                statusConverter2 = this.statusConverter;
                RoomSQLiteQuery acquire2 = RoomSQLiteQuery.acquire("SELECT * FROM zalnoRex WHERE id = ?", 1);
                // The null check is repeated for this branch's own query object; acquire from case
                // 0 is never created on this path.
                if (id == null) {
                    acquire2.bindNull(1);
                } else {
                    acquire2.bindString(1, id);
                }
                RoomDatabase roomDatabase2 = this.database;
                roomDatabase2.assertNotSuspendingTransaction();
                Cursor query2 = DBUtil.query(roomDatabase2, acquire2, false, null);
                try {
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query2, "clinicName");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query2, "clinicId");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query2, "clinicPhoneNumber");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query2, "clinicAddress1");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query2, "clinicAddress2");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query2, "clinicEmail");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query2, "doctorName");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query2, "isAccepted");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query2, "status");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query2, "statusUpdatedDate");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query2, "failureReason");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query2, "type");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query2, "initialSharingClinicId");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query2, "initialSharingClinicName");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query2, "isSeen");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query2, "deletedOn");
                    // At most one row is mapped. An unknown id leaves the cursor empty and returns
                    // null.
                    if (query2.moveToFirst()) {
                        if (query2.isNull(columnIndexOrThrow18)) {
                            recordId2 = null;
                        } else {
                            recordId2 = query2.getString(columnIndexOrThrow18);
                        }
                        String string10 = query2.isNull(columnIndexOrThrow19) ? null : query2.getString(columnIndexOrThrow19);
                        String string11 = query2.isNull(columnIndexOrThrow20) ? null : query2.getString(columnIndexOrThrow20);
                        String string12 = query2.isNull(columnIndexOrThrow21) ? null : query2.getString(columnIndexOrThrow21);
                        String string13 = query2.isNull(columnIndexOrThrow22) ? null : query2.getString(columnIndexOrThrow22);
                        String string14 = query2.isNull(columnIndexOrThrow23) ? null : query2.getString(columnIndexOrThrow23);
                        String string15 = query2.isNull(columnIndexOrThrow24) ? null : query2.getString(columnIndexOrThrow24);
                        String string16 = query2.isNull(columnIndexOrThrow25) ? null : query2.getString(columnIndexOrThrow25);
                        Integer valueOf2 = query2.isNull(columnIndexOrThrow26) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow26));
                        if (valueOf2 == null) {
                            bool2 = null;
                        } else {
                            bool2 = valueOf2.intValue() != 0;
                        }
                        int statusIndex = query2.getInt(columnIndexOrThrow27);
                        statusConverter2.getClass();
                        RequestStatus zalnoRexStatus2 = RequestStatus.values()[statusIndex];
                        String string17 = query2.isNull(columnIndexOrThrow28) ? null : query2.getString(columnIndexOrThrow28);
                        this.dateConverter.getClass();
                        LocalDateTime statusUpdatedDate2 = ModelFactory.parseLocalDateTime(string17);
                        String string18 = query2.isNull(columnIndexOrThrow29) ? null : query2.getString(columnIndexOrThrow29);
                        // An out-of-range type value throws here, and finally below still closes
                        // the cursor.
                        InitiationSource zalnoRexType2 = InitiationSource.values()[query2.getInt(columnIndexOrThrow30)];
                        zalnoRexRecord2 = new ZalnoRexRecord(recordId2, string10, string11, string12, string13, string14, string15, string16, bool2, zalnoRexStatus2, statusUpdatedDate2, string18, zalnoRexType2, query2.isNull(columnIndexOrThrow31) ? null : query2.getString(columnIndexOrThrow31), query2.isNull(columnIndexOrThrow32) ? null : query2.getString(columnIndexOrThrow32), query2.getInt(columnIndexOrThrow33) != 0, query2.isNull(columnIndexOrThrow34) ? null : query2.getString(columnIndexOrThrow34));
                    } else {
                        zalnoRexRecord2 = null;
                    }
                    // Returned before the cursor closes in finally.
                    return zalnoRexRecord2;
                } finally {
                    query2.close();
                    acquire2.release();
                }
        }
    }

    /**
     * Returns every row with type 0, status 2 and isSeen 0 as a raw ArrayList of ZalnoRexRecord,
     * in no order set by the query. Both branches create the list before looping, so when nothing
     * matches the result is an empty list, never null.
     */
    public final ArrayList findAllUnseen() {
        switch (this.kind) {
            case 0:
                ModelFactory statusConverter;
                String recordId;
                Boolean bool;
                ArrayList arrayList;
                statusConverter = this.statusConverter;
                // Same filter as findFirstUnseen without ORDER BY or LIMIT, so the row that method
                // returns, when there is one, is also in this list.
                RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM zalnoRex WHERE type == 0 AND status == 2 AND isSeen == 0", 0);
                RoomDatabase roomDatabase = this.database;
                roomDatabase.assertNotSuspendingTransaction();
                Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "clinicName");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "clinicId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "clinicPhoneNumber");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "clinicAddress1");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "clinicAddress2");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "clinicEmail");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "doctorName");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "isAccepted");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "statusUpdatedDate");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "failureReason");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "initialSharingClinicId");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "initialSharingClinicName");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "isSeen");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "deletedOn");
                    // getCount sets the initial capacity, so 12 matching rows give a list sized
                    // for 12 that does not grow while they are added.
                    ArrayList arrayList2 = new ArrayList(query.getCount());
                    // A fresh cursor starts before the first row, so moveToNext visits each row
                    // exactly once and returns false after the last one.
                    while (query.moveToNext()) {
                        if (query.isNull(columnIndexOrThrow)) {
                            recordId = null;
                        } else {
                            recordId = query.getString(columnIndexOrThrow);
                        }
                        String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        String string4 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        String string5 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        String string6 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                        String string7 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        Integer valueOf = query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9));
                        if (valueOf == null) {
                            bool = null;
                        } else {
                            bool = valueOf.intValue() != 0;
                        }
                        // Status is 2 for every row by the filter, so each pass looks up
                        // values()[2].
                        int statusIndex = query.getInt(columnIndexOrThrow10);
                        statusConverter.getClass();
                        RequestStatus zalnoRexStatus = RequestStatus.values()[statusIndex];
                        String string8 = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                        this.dateConverter.getClass();
                        LocalDateTime statusUpdatedDate = ModelFactory.parseLocalDateTime(string8);
                        String string9 = query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12);
                        // Type is 0 for every row here. If any row throws while decoding, the
                        // whole call throws and the partly filled list is dropped, with the cursor
                        // still closed by finally.
                        InitiationSource zalnoRexType = InitiationSource.values()[query.getInt(columnIndexOrThrow13)];
                        // One new record per row, added in the order the cursor returns them.
                        arrayList2.add(new ZalnoRexRecord(recordId, string, string2, string3, string4, string5, string6, string7, bool, zalnoRexStatus, statusUpdatedDate, string9, zalnoRexType, query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14), query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15), query.getInt(columnIndexOrThrow16) != 0, query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17)));
                    }
                    arrayList = arrayList2;
                    // The list is returned before finally closes the cursor. The records in it
                    // hold their own values, so closing does not affect them.
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            // kind 1 and other non-zero kinds run their own copy of the filter. It must stay in
            // step with case 0 and with findFirstUnseen.
            default:
                ModelFactory statusConverter2;
                String recordId2;
                Boolean bool2;
                ArrayList arrayList3;
                statusConverter2 = this.statusConverter;
                RoomSQLiteQuery acquire2 = RoomSQLiteQuery.acquire("SELECT * FROM zalnoRex WHERE type == 0 AND status == 2 AND isSeen == 0", 0);
                RoomDatabase roomDatabase2 = this.database;
                roomDatabase2.assertNotSuspendingTransaction();
                Cursor query2 = DBUtil.query(roomDatabase2, acquire2, false, null);
                try {
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query2, "clinicName");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query2, "clinicId");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query2, "clinicPhoneNumber");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query2, "clinicAddress1");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query2, "clinicAddress2");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query2, "clinicEmail");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query2, "doctorName");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query2, "isAccepted");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query2, "status");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query2, "statusUpdatedDate");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query2, "failureReason");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query2, "type");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query2, "initialSharingClinicId");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query2, "initialSharingClinicName");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query2, "isSeen");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query2, "deletedOn");
                    // Capacity comes from this branch's cursor count, as in case 0.
                    ArrayList arrayList4 = new ArrayList(query2.getCount());
                    // Each row is visited once. Zero rows leave the list empty, and the list is
                    // still returned.
                    while (query2.moveToNext()) {
                        if (query2.isNull(columnIndexOrThrow18)) {
                            recordId2 = null;
                        } else {
                            recordId2 = query2.getString(columnIndexOrThrow18);
                        }
                        String string10 = query2.isNull(columnIndexOrThrow19) ? null : query2.getString(columnIndexOrThrow19);
                        String string11 = query2.isNull(columnIndexOrThrow20) ? null : query2.getString(columnIndexOrThrow20);
                        String string12 = query2.isNull(columnIndexOrThrow21) ? null : query2.getString(columnIndexOrThrow21);
                        String string13 = query2.isNull(columnIndexOrThrow22) ? null : query2.getString(columnIndexOrThrow22);
                        String string14 = query2.isNull(columnIndexOrThrow23) ? null : query2.getString(columnIndexOrThrow23);
                        String string15 = query2.isNull(columnIndexOrThrow24) ? null : query2.getString(columnIndexOrThrow24);
                        String string16 = query2.isNull(columnIndexOrThrow25) ? null : query2.getString(columnIndexOrThrow25);
                        Integer valueOf2 = query2.isNull(columnIndexOrThrow26) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow26));
                        if (valueOf2 == null) {
                            bool2 = null;
                        } else {
                            bool2 = valueOf2.intValue() != 0;
                        }
                        int statusIndex = query2.getInt(columnIndexOrThrow27);
                        statusConverter2.getClass();
                        RequestStatus zalnoRexStatus2 = RequestStatus.values()[statusIndex];
                        String string17 = query2.isNull(columnIndexOrThrow28) ? null : query2.getString(columnIndexOrThrow28);
                        this.dateConverter.getClass();
                        LocalDateTime statusUpdatedDate2 = ModelFactory.parseLocalDateTime(string17);
                        String string18 = query2.isNull(columnIndexOrThrow29) ? null : query2.getString(columnIndexOrThrow29);
                        InitiationSource zalnoRexType2 = InitiationSource.values()[query2.getInt(columnIndexOrThrow30)];
                        // Records are appended in cursor order, so the list keeps whatever order
                        // SQLite produced.
                        arrayList4.add(new ZalnoRexRecord(recordId2, string10, string11, string12, string13, string14, string15, string16, bool2, zalnoRexStatus2, statusUpdatedDate2, string18, zalnoRexType2, query2.isNull(columnIndexOrThrow31) ? null : query2.getString(columnIndexOrThrow31), query2.isNull(columnIndexOrThrow32) ? null : query2.getString(columnIndexOrThrow32), query2.getInt(columnIndexOrThrow33) != 0, query2.isNull(columnIndexOrThrow34) ? null : query2.getString(columnIndexOrThrow34)));
                    }
                    arrayList3 = arrayList4;
                    // Returns the filled list, or the empty one, before the cursor is closed.
                    return arrayList3;
                } finally {
                    query2.close();
                    acquire2.release();
                }
        }
    }

    /**
     * Writes one record through the inserter inside a transaction and returns nothing. How a clash
     * with an existing row is handled depends on the statement that RoomEntityInserter prepares,
     * not on this method.
     */
    public final void insert(final ZalnoRexRecord zalnoRexRecord) {
        switch (this.kind) {
            case 0:
                RoomDatabase roomDatabase = this.database;
                // Checked before the transaction starts, so a disallowed call never opens one.
                roomDatabase.assertNotSuspendingTransaction();
                // An explicit transaction around a single insert. The commit happens only if
                // setTransactionSuccessful is reached.
                roomDatabase.beginTransaction();
                try {
                    ((RoomEntityInserter) this.__insertionAdapterOfZalnoRexRecord).insert(zalnoRexRecord);
                    // Reached only when insert returned without throwing. An exception skips it,
                    // so endTransaction rolls back and the exception passes to the caller.
                    roomDatabase.setTransactionSuccessful();
                    return;
                } finally {
                    // Always runs, which keeps a failed insert from leaving the transaction open.
                    roomDatabase.endTransaction();
                }
            // kind 1 inserts with the adapter built from 21. Other non-zero kinds use the one
            // built from 20, as kind 0 does.
            default:
                RoomDatabase roomDatabase2 = this.database;
                roomDatabase2.assertNotSuspendingTransaction();
                roomDatabase2.beginTransaction();
                try {
                    ((RoomEntityInserter) this.__insertionAdapterOfZalnoRexRecord).insert(zalnoRexRecord);
                    // Marked successful only after the insert completes, as in case 0.
                    roomDatabase2.setTransactionSuccessful();
                    return;
                } finally {
                    // Ends the transaction on both the success and the failure path.
                    roomDatabase2.endTransaction();
                }
        }
    }

    /**
     * Inserts every element of the list inside one transaction, so the batch commits whole or not
     * at all. If the fifth of ten records fails, the four before it are rolled back too. An empty
     * list inserts nothing and commits an empty transaction.
     */
    public final void insertAll(final ArrayList arrayList) {
        switch (this.kind) {
            case 0:
                RoomDatabase roomDatabase = this.database;
                roomDatabase.assertNotSuspendingTransaction();
                // One transaction for the whole list also means one commit rather than one per
                // element.
                roomDatabase.beginTransaction();
                try {
                    ((RoomEntityInserter) this.__insertionAdapterOfZalnoRexRecord).insert(arrayList);
                    // Marked successful only after every element has been inserted.
                    roomDatabase.setTransactionSuccessful();
                    return;
                } finally {
                    // Rolls back the whole batch if insert threw partway through the list.
                    roomDatabase.endTransaction();
                }
            // kind 1 inserts with the adapter built from 21. All other non-zero kinds use the one
            // built from 20.
            default:
                RoomDatabase roomDatabase2 = this.database;
                roomDatabase2.assertNotSuspendingTransaction();
                roomDatabase2.beginTransaction();
                try {
                    ((RoomEntityInserter) this.__insertionAdapterOfZalnoRexRecord).insert(arrayList);
                    // Reached only after the last element is written without error.
                    roomDatabase2.setTransactionSuccessful();
                    return;
                } finally {
                    // Ending the transaction in finally keeps a failure partway through the list
                    // from leaving the transaction open on this database.
                    roomDatabase2.endTransaction();
                }
        }
    }
}
