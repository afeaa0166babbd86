/*
 * Reads and deletes rows of the surveyResults table through a Room database and turns each row
 * into a SurveyResultsRecord. The constructor picks statement codes by kind and stores the
 * database, two ModelFactory converters and one shared delete statement, which the methods below
 * then use. Each read acquires a pooled RoomSQLiteQuery and walks a cursor column by column, and
 * it releases both in a finally block. deleteById runs the shared statement inside a transaction
 * of its own. Every method first asserts that it is not running inside a suspending Room
 * transaction, so callers must use them only from blocking code.
 */
package app.db;

import app.launch.ModelFactory;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galrario.data.local.GalraRioDb;
import com.galrario.data.remote.models.clinicalTrial.SurveyType;

import java.time.LocalDateTime;
import java.util.ArrayList;

/**
 * All fields are final and assigned once in the constructor, and the methods only read them.
 * Per-call state lives in the query, cursor or statement that each call acquires and releases.
 */
public final class SurveyResultDao {

    /**
     * Every method asserts against and queries this database, and deleteById also opens its
     * transaction on it.
     */
    public final RoomDatabase database;
    /**
     * Held for the surveyType column. The readers decode by indexing SurveyType.values(), and the
     * filter argument is encoded through the static ModelFactory.surveyTypeOrdinal.
     */
    public final ModelFactory surveyTypeConverter;
    /**
     * Held for createdAt: each row's text, or null when the column is NULL, is passed to the
     * static ModelFactory.parseLocalDateTime.
     */
    public final ModelFactory dateConverter;
    // Both kinds behave the same; only the statement codes passed on differ
    public final int kind;
    /**
     * The statement that deleteById acquires. Because it is shared, every acquire must be paired
     * with a release once the work ends.
     */
    public final SharedSQLiteStatement deleteStatement;

    /**
     * Kind 1 passes codes 23, 8 and 9, and any other kind, 0 included, takes the default branch
     * with 22, 6 and 7. Both branches create ModelFactory instances with codes 6 and 5, and they
     * keep the first DeleteStatement of each pair as deleteStatement.
     */
    public SurveyResultDao(final GalraRioDb database, final int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.surveyTypeConverter = new ModelFactory(6);
                this.dateConverter = new ModelFactory(5);
                this.database = database;
                new RoomEntityInserter(this,
                        database, 23);
                this.deleteStatement = new DeleteStatement(database, 8);
                new DeleteStatement(database, 9);
                break;
            default:
                this.surveyTypeConverter = new ModelFactory(6);
                this.dateConverter = new ModelFactory(5);
                this.database = database;
                new RoomEntityInserter(this,
                        database, 22);
                this.deleteStatement = new DeleteStatement(database, 6);
                new DeleteStatement(database, 7);
                break;
        }
    }

    /**
     * Returns every surveyResults row as a record, in whatever order SQLite yields them, since
     * there is no ORDER BY; an empty table gives an empty list. Column positions are looked up by
     * name once before the loop, so a missing column throws before any row is read.
     */
    public final ArrayList getAllSurveyResults() {
        switch (this.kind) {
            case 0:
                // The query has no bound arguments. It comes from Room's pool and must go back
                // through release in the finally block.
                final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM surveyResults",
                        0);
                final RoomDatabase roomDatabase = this.database;
                // Throws if called from inside a suspending Room transaction, before any cursor is
                // opened.
                roomDatabase.assertNotSuspendingTransaction();
                // false tells Room not to copy the cursor, and null passes no cancellation signal.
                final Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
                try {
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query,
                            "configurationId");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "surveyType");
                    final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                    final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query,
                            "serializedAnswers");
                    // Presized to the cursor's row count so the adds in the loop never grow the
                    // backing array.
                    final ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        final int i = query.getInt(columnIndexOrThrow);
                        String string;
                        // configurationId may be NULL in the table and then stays null on the
                        // record.
                        if (query.isNull(columnIndexOrThrow2)) {
                            string = null;
                        } else {
                            string = query.getString(columnIndexOrThrow2);
                        }
                        final int int1 = query.getInt(columnIndexOrThrow3);
                        surveyTypeConverter.getClass();
                        // The stored integer is used as an index into SurveyType.values(): a
                        // stored 2 yields the third constant. A negative value, or one past the
                        // last constant, throws ArrayIndexOutOfBoundsException and aborts the
                        // whole read.
                        final SurveyType surveyType = SurveyType.values()[int1];
                        String string2;
                        if (query.isNull(columnIndexOrThrow4)) {
                            string2 = null;
                        } else {
                            string2 = query.getString(columnIndexOrThrow4);
                        }
                        dateConverter.getClass();
                        // Whatever the parser returns for createdAt is stored on the record
                        // unchanged.
                        final LocalDateTime parseLocalDateTime =
                                ModelFactory.parseLocalDateTime(string2);
                        String string3;
                        if (query.isNull(columnIndexOrThrow5)) {
                            string3 = null;
                        } else {
                            string3 = query.getString(columnIndexOrThrow5);
                        }
                        // Constructor arguments follow the order id, configurationId, surveyType,
                        // createdAt, serializedAnswers, matching the lookups above.
                        arrayList.add(new app.survey2.SurveyResultsRecord(i, string, surveyType,
                                parseLocalDateTime, string3));
                    }
                    return arrayList;
                } finally {
                    // Runs on success and on any exception, including a bad enum index partway
                    // through the loop. The cursor is closed before the query object goes back to
                    // the pool, and a failed read returns no partial list.
                    query.close();
                    roomSQLiteQuery.release();
                }
            // Kind 1, or any value other than 0, lands here, and the read proceeds with its own
            // locals.
            default:
                final RoomSQLiteQuery roomSQLiteQuery2 = RoomSQLiteQuery.acquire("SELECT * FROM surveyResults",
                        0);
                final RoomDatabase roomDatabase2 = this.database;
                roomDatabase2.assertNotSuspendingTransaction();
                // Opened only after the no-suspending-transaction check, as in case 0.
                final Cursor query2 = DBUtil.query(roomDatabase2, roomSQLiteQuery2, false, null);
                try {
                    final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2,
                            "configurationId");
                    final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2,
                            "surveyType");
                    final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "createdAt");
                    final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2,
                            "serializedAnswers");
                    // One slot per row reported by the cursor; with no rows the list stays empty
                    // and is returned as is.
                    final ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        final int j = query2.getInt(columnIndexOrThrow6);
                        String string4;
                        if (query2.isNull(columnIndexOrThrow7)) {
                            string4 = null;
                        } else {
                            string4 = query2.getString(columnIndexOrThrow7);
                        }
                        final int int2 = query2.getInt(columnIndexOrThrow8);
                        surveyTypeConverter.getClass();
                        // Same positional decoding as above: the column's integer must lie between
                        // 0 and SurveyType.values().length minus 1.
                        final SurveyType surveyType2 = SurveyType.values()[int2];
                        String string5;
                        if (query2.isNull(columnIndexOrThrow9)) {
                            string5 = null;
                        } else {
                            string5 = query2.getString(columnIndexOrThrow9);
                        }
                        dateConverter.getClass();
                        // A NULL createdAt reaches the parser as null.
                        final LocalDateTime parseLocalDateTime2 =
                                ModelFactory.parseLocalDateTime(string5);
                        String string6;
                        if (query2.isNull(columnIndexOrThrow10)) {
                            string6 = null;
                        } else {
                            string6 = query2.getString(columnIndexOrThrow10);
                        }
                        // Records are appended in cursor order, so list index 0 is the first row
                        // SQLite returned.
                        arrayList2.add(new app.survey2.SurveyResultsRecord(j, string4, surveyType2,
                                parseLocalDateTime2, string6));
                    }
                    return arrayList2;
                } finally {
                    // Close and release happen whether the loop finished or threw, so the pooled
                    // query is always returned.
                    query2.close();
                    roomSQLiteQuery2.release();
                }
        }
    }

    /**
     * Maps rows exactly as getAllSurveyResults does but keeps only those whose stored surveyType
     * equals the encoded argument. The filter only matches if surveyTypeOrdinal produces the same
     * integers the table holds; a type with no rows gives an empty list.
     */
    public final ArrayList getSurveyResultsByType(final SurveyType surveyType) {
        switch (this.kind) {
            case 0:
                final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM surveyResults WHERE surveyType == ?",
                        1);
                surveyTypeConverter.getClass();
                // The argument becomes a long and is bound at index 1, the first and only
                // placeholder, since Room numbers placeholders from 1.
                final long ordinal = ModelFactory.surveyTypeOrdinal(surveyType);
                roomSQLiteQuery.bindLong(1,ordinal);
                final RoomDatabase roomDatabase = this.database;
                roomDatabase.assertNotSuspendingTransaction();
                // The bound value is already on the query before the cursor is opened; binding
                // after this point would not affect the result.
                final Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
                try {
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query,
                            "configurationId");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "surveyType");
                    final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                    final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query,
                            "serializedAnswers");
                    final ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        final int i = query.getInt(columnIndexOrThrow);
                        String string;
                        if (query.isNull(columnIndexOrThrow2)) {
                            string = null;
                        } else {
                            string = query.getString(columnIndexOrThrow2);
                        }
                        final int int1 = query.getInt(columnIndexOrThrow3);
                        // Row types are decoded here by indexing SurveyType.values() directly,
                        // without dereferencing the converter field.
                        final SurveyType surveyType2 = SurveyType.values()[int1];
                        String string2;
                        if (query.isNull(columnIndexOrThrow4)) {
                            string2 = null;
                        } else {
                            string2 = query.getString(columnIndexOrThrow4);
                        }
                        dateConverter.getClass();
                        final LocalDateTime parseLocalDateTime =
                                ModelFactory.parseLocalDateTime(string2);
                        String string3;
                        if (query.isNull(columnIndexOrThrow5)) {
                            string3 = null;
                        } else {
                            string3 = query.getString(columnIndexOrThrow5);
                        }
                        arrayList.add(new app.survey2.SurveyResultsRecord(i, string, surveyType2,
                                parseLocalDateTime, string3));
                    }
                    // Returned only after every matching row has been mapped.
                    return arrayList;
                } finally {
                    query.close();
                    roomSQLiteQuery.release();
                }
            default:
                final RoomSQLiteQuery roomSQLiteQuery2 = RoomSQLiteQuery.acquire("SELECT * FROM surveyResults WHERE surveyType == ?",
                        1);
                surveyTypeConverter.getClass();
                // Identical encoding to case 0, so either kind filters on the same integer.
                final long ordinal2 = ModelFactory.surveyTypeOrdinal(surveyType);
                roomSQLiteQuery2.bindLong(1,ordinal2);
                final RoomDatabase roomDatabase2 = this.database;
                roomDatabase2.assertNotSuspendingTransaction();
                final Cursor query2 = DBUtil.query(roomDatabase2, roomSQLiteQuery2, false, null);
                try {
                    final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2,
                            "configurationId");
                    final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2,
                            "surveyType");
                    final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "createdAt");
                    final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2,
                            "serializedAnswers");
                    final ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        final int j = query2.getInt(columnIndexOrThrow6);
                        String string4;
                        if (query2.isNull(columnIndexOrThrow7)) {
                            string4 = null;
                        } else {
                            string4 = query2.getString(columnIndexOrThrow7);
                        }
                        final int int2 = query2.getInt(columnIndexOrThrow8);
                        // An out-of-range stored integer throws here, and the finally block below
                        // still closes the cursor.
                        final SurveyType surveyType3 = SurveyType.values()[int2];
                        String string5;
                        if (query2.isNull(columnIndexOrThrow9)) {
                            string5 = null;
                        } else {
                            string5 = query2.getString(columnIndexOrThrow9);
                        }
                        dateConverter.getClass();
                        final LocalDateTime parseLocalDateTime2 =
                                ModelFactory.parseLocalDateTime(string5);
                        String string6;
                        if (query2.isNull(columnIndexOrThrow10)) {
                            string6 = null;
                        } else {
                            string6 = query2.getString(columnIndexOrThrow10);
                        }
                        arrayList2.add(new app.survey2.SurveyResultsRecord(j, string4, surveyType3,
                                parseLocalDateTime2, string6));
                    }
                    return arrayList2;
                } finally {
                    // Cursor first, then the pooled query, on every path out of the try.
                    query2.close();
                    roomSQLiteQuery2.release();
                }
        }
    }

    /**
     * Binds value to the single parameter of the shared delete statement built in the constructor
     * and executes it in a transaction that this method opens and closes.
     */
    public final void deleteById(final String value) {
        switch (this.kind) {
            case 0:
                final RoomDatabase roomDatabase = this.database;
                roomDatabase.assertNotSuspendingTransaction();
                final SharedSQLiteStatement sharedSQLiteStatement = this.deleteStatement;
                // acquire hands out the shared compiled statement, and the release in the finally
                // block lets the next call reuse it.
                final SupportSQLiteStatement supportSQLiteStatement = sharedSQLiteStatement.acquire();
                // Null is routed to bindNull, so the parameter becomes SQL NULL.
                if (value == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, value);
                }
                // The transaction starts after binding and before execution, so the delete runs
                // inside it.
                roomDatabase.beginTransaction();
                try {
                    // The returned row count is dropped, so a value that matches no row completes
                    // without error.
                    supportSQLiteStatement.executeUpdateDelete();
                    // Marked successful only after the statement returns; if executeUpdateDelete
                    // throws, endTransaction rolls the change back.
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    // Runs on every path and commits only if the transaction was marked
                    // successful; afterwards the statement is returned to its owner.
                    roomDatabase.endTransaction();
                    sharedSQLiteStatement.release(supportSQLiteStatement);
                }
                return;
            default:
                final RoomDatabase roomDatabase2 = this.database;
                roomDatabase2.assertNotSuspendingTransaction();
                // The same shared statement as case 0, so calls on either kind run the same SQL.
                final SharedSQLiteStatement sharedSQLiteStatement2 = this.deleteStatement;
                final SupportSQLiteStatement supportSQLiteStatement2 = sharedSQLiteStatement2.acquire();
                if (value == null) {
                    supportSQLiteStatement2.bindNull(1);
                } else {
                    supportSQLiteStatement2.bindString(1, value);
                }
                roomDatabase2.beginTransaction();
                try {
                    // Any exception skips setTransactionSuccessful, leaving the table unchanged
                    // once the transaction ends.
                    supportSQLiteStatement2.executeUpdateDelete();
                    roomDatabase2.setTransactionSuccessful();
                } finally {
                    roomDatabase2.endTransaction();
                    // Released even after a failure so the shared statement can be acquired again.
                    sharedSQLiteStatement2.release(supportSQLiteStatement2);
                }
                return;
        }
    }
}
