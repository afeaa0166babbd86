/*
 * Inserts, reads and deletes survey steps in the surveyStep table through Room. The constructor
 * picks codes by kind and stores the database, one ModelFactory, an insertion adapter and a delete
 * statement, which the three methods then use. Inserts and deletes each run in a transaction of
 * their own. Reads map every cursor row into a SurveyStepRecord and turn three integer columns
 * into enum constants by position. Each method asserts first that it is not called inside a
 * suspending Room transaction.
 */
package app.db;

import app.launch.ModelFactory;
import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galrario.data.local.GalraRioDb;
import com.galrario.data.remote.models.clinicalTrial.SurveyType;

import java.util.ArrayList;

public final class SurveyStepDao {

    /**
     * Dereferenced before the surveyType column is decoded. The decoding itself indexes
     * SurveyType.values().
     */
    public final ModelFactory converter;
    public final RoomDatabase database;
    /**
     * Built in the constructor and used only by insertStep.
     */
    public final EntityInsertionAdapter insertionAdapter;
    // Both kinds behave the same; only the statement codes passed on differ
    public final int kind;
    /**
     * The shared statement that deleteById acquires and releases on every call.
     */
    public final SharedSQLiteStatement deleteStatement;

    /**
     * Kind 1 uses codes 25, 12 and 13, and any other kind uses 24, 10 and 11. Unlike
     * SurveyResultDao, this class keeps the second DeleteStatement of each pair as
     * deleteStatement.
     */
    public SurveyStepDao(final GalraRioDb database, final int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.converter = new ModelFactory(6);
                this.database = database;
                // The adapter receives this DAO and the database, which is assigned one line
                // earlier.
                this.insertionAdapter = new RoomEntityInserter(this,
                        database, 25);
                new DeleteStatement(database, 12);
                this.deleteStatement = new DeleteStatement(database, 13);
                break;
            default:
                this.converter = new ModelFactory(6);
                this.database = database;
                this.insertionAdapter = new RoomEntityInserter(this,
                        database, 24);
                new DeleteStatement(database, 10);
                this.deleteStatement = new DeleteStatement(database, 11);
                break;
        }
    }

    /**
     * Inserts one record through the adapter inside its own transaction. If insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls the insert back.
     */
    public final void insertStep(final app.survey2.SurveyStepRecord surveyStepEntity) {
        switch (this.kind) {
            case 0:
                final RoomDatabase database = this.database;
                // Checked before the transaction begins, so a misplaced call fails without opening
                // one.
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    // The adapter binds the record's fields and runs its insert statement; the
                    // transaction covers that single row.
                    this.insertionAdapter.insert(surveyStepEntity);
                    database.setTransactionSuccessful();
                } finally {
                    // Runs on every path and commits only when the line above marked success.
                    database.endTransaction();
                }
                return;
            default:
                final RoomDatabase database2 = this.database;
                database2.assertNotSuspendingTransaction();
                database2.beginTransaction();
                try {
                    // Same single-row insert as case 0, sharing the adapter built for this
                    // instance.
                    this.insertionAdapter.insert(surveyStepEntity);
                    database2.setTransactionSuccessful();
                } finally {
                    database2.endTransaction();
                }
                return;
        }
    }

    /**
     * Returns every surveyStep row whose configurationId equals the argument, in SQLite's row
     * order since there is no ORDER BY. A null argument binds NULL, and because = never matches
     * NULL in SQL, it returns an empty list even when rows have a NULL configurationId.
     */
    public final ArrayList getStepsByConfigurationId(final String configurationId) {
        switch (this.kind) {
            case 0:
                final ModelFactory converter = this.converter;
                final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM surveyStep WHERE configurationId =?",
                        1);
                if (configurationId == null) {
                    // Null goes through bindNull rather than bindString.
                    roomSQLiteQuery.bindNull(1);
                } else {
                    roomSQLiteQuery.bindString(1, configurationId);
                }
                final RoomDatabase roomDatabase = this.database;
                roomDatabase.assertNotSuspendingTransaction();
                // The argument is already bound, and the cursor is not copied and gets no
                // cancellation signal.
                final Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
                try {
                    // Nine columns are looked up by name before the loop, and a missing one throws
                    // IllegalArgumentException before any row is read.
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query,
                            "configurationId");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "surveyType");
                    final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "value");
                    final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query,
                            "description");
                    final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "assetId");
                    final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "answerType");
                    final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query,
                            "surveyStepType");
                    final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "articleId");
                    final ArrayList list = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String string;
                        // Here id is text and may be NULL, whereas surveyResults reads its id as
                        // an int.
                        if (query.isNull(columnIndexOrThrow)) {
                            string = null;
                        } else {
                            string = query.getString(columnIndexOrThrow);
                        }
                        String string2;
                        if (query.isNull(columnIndexOrThrow2)) {
                            string2 = null;
                        } else {
                            string2 = query.getString(columnIndexOrThrow2);
                        }
                        final int int1 = query.getInt(columnIndexOrThrow3);
                        converter.getClass();
                        // A stored 0 yields the first SurveyType constant; a value outside the
                        // array's range throws and ends the read.
                        final SurveyType surveyType = SurveyType.values()[int1];
                        String string3;
                        if (query.isNull(columnIndexOrThrow4)) {
                            string3 = null;
                        } else {
                            string3 = query.getString(columnIndexOrThrow4);
                        }
                        String string4;
                        if (query.isNull(columnIndexOrThrow5)) {
                            string4 = null;
                        } else {
                            string4 = query.getString(columnIndexOrThrow5);
                        }
                        String string5;
                        if (query.isNull(columnIndexOrThrow6)) {
                            string5 = null;
                        } else {
                            string5 = query.getString(columnIndexOrThrow6);
                        }
                        // answerType and surveyStepType are decoded by position with no converter.
                        // A stored 1 yields the second QuestionType or QuestionStage constant, and
                        // an out-of-range value throws and discards the rows read so far.
                        final app.survey2.QuestionType surveyAnswerType =
                                app.survey2.QuestionType.values()[query.getInt(columnIndexOrThrow7)];
                        final app.survey2.QuestionStage surveyStepType =
                                app.survey2.QuestionStage.values()[query.getInt(columnIndexOrThrow8)];
                        String string6;
                        if (query.isNull(columnIndexOrThrow9)) {
                            string6 = null;
                        } else {
                            string6 = query.getString(columnIndexOrThrow9);
                        }
                        // Arguments follow the column order id, configurationId, surveyType,
                        // value, description, assetId, answerType, surveyStepType, articleId.
                        list.add(new app.survey2.SurveyStepRecord(string, string2, surveyType,
                                string3, string4, string5, surveyAnswerType, surveyStepType,
                                string6));
                    }
                    return list;
                } finally {
                    // Runs after a return or an exception, so the cursor never outlives the call
                    // and the pooled query goes back.
                    query.close();
                    roomSQLiteQuery.release();
                }
            // Any kind other than 0, such as 1, uses this branch, which binds and maps rows the
            // same way.
            default:
                final ModelFactory converter2 = this.converter;
                final RoomSQLiteQuery roomSQLiteQuery2 = RoomSQLiteQuery.acquire("SELECT * FROM surveyStep WHERE configurationId =?",
                        1);
                // Same null handling: a null configurationId matches no rows.
                if (configurationId == null) {
                    roomSQLiteQuery2.bindNull(1);
                } else {
                    roomSQLiteQuery2.bindString(1, configurationId);
                }
                final RoomDatabase roomDatabase2 = this.database;
                roomDatabase2.assertNotSuspendingTransaction();
                final Cursor query2 = DBUtil.query(roomDatabase2, roomSQLiteQuery2, false, null);
                try {
                    final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query2,
                            "configurationId");
                    final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query2,
                            "surveyType");
                    final int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query2, "value");
                    final int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query2,
                            "description");
                    final int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query2, "assetId");
                    final int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query2, "answerType");
                    final int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query2,
                            "surveyStepType");
                    final int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query2, "articleId");
                    final ArrayList list2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        String string7;
                        if (query2.isNull(columnIndexOrThrow10)) {
                            string7 = null;
                        } else {
                            string7 = query2.getString(columnIndexOrThrow10);
                        }
                        String string8;
                        if (query2.isNull(columnIndexOrThrow11)) {
                            string8 = null;
                        } else {
                            string8 = query2.getString(columnIndexOrThrow11);
                        }
                        final int int2 = query2.getInt(columnIndexOrThrow12);
                        converter2.getClass();
                        final SurveyType surveyType2 = SurveyType.values()[int2];
                        String string9;
                        if (query2.isNull(columnIndexOrThrow13)) {
                            string9 = null;
                        } else {
                            string9 = query2.getString(columnIndexOrThrow13);
                        }
                        String string10;
                        if (query2.isNull(columnIndexOrThrow14)) {
                            string10 = null;
                        } else {
                            string10 = query2.getString(columnIndexOrThrow14);
                        }
                        String string11;
                        if (query2.isNull(columnIndexOrThrow15)) {
                            string11 = null;
                        } else {
                            string11 = query2.getString(columnIndexOrThrow15);
                        }
                        final app.survey2.QuestionType surveyAnswerType2 =
                                app.survey2.QuestionType.values()[query2.getInt(columnIndexOrThrow16)];
                        final app.survey2.QuestionStage surveyStepType2 =
                                app.survey2.QuestionStage.values()[query2.getInt(columnIndexOrThrow17)];
                        String string12;
                        if (query2.isNull(columnIndexOrThrow18)) {
                            string12 = null;
                        } else {
                            string12 = query2.getString(columnIndexOrThrow18);
                        }
                        list2.add(new app.survey2.SurveyStepRecord(string7, string8, surveyType2,
                                string9, string10, string11, surveyAnswerType2, surveyStepType2,
                                string12));
                    }
                    // An empty result still returns a new, empty list, never null.
                    return list2;
                } finally {
                    query2.close();
                    // Released after the cursor closes, on every path out of the try.
                    roomSQLiteQuery2.release();
                }
        }
    }

    /**
     * Binds value to the shared delete statement and executes it in a transaction that it opens
     * and ends itself.
     */
    public final void deleteById(final String value) {
        switch (this.kind) {
            case 0:
                final RoomDatabase roomDatabase = this.database;
                roomDatabase.assertNotSuspendingTransaction();
                final SharedSQLiteStatement sharedSQLiteStatement = this.deleteStatement;
                // Every acquire is matched by the release in the finally block below.
                final SupportSQLiteStatement supportSQLiteStatement = sharedSQLiteStatement.acquire();
                // A null value is bound as SQL NULL.
                if (value == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, value);
                }
                roomDatabase.beginTransaction();
                try {
                    // The affected-row count is ignored, so a value that matches nothing completes
                    // silently.
                    supportSQLiteStatement.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    // Commits only if success was marked; a failed delete is rolled back here.
                    roomDatabase.endTransaction();
                    sharedSQLiteStatement.release(supportSQLiteStatement);
                }
                return;
            default:
                final RoomDatabase roomDatabase2 = this.database;
                roomDatabase2.assertNotSuspendingTransaction();
                final SharedSQLiteStatement sharedSQLiteStatement2 = this.deleteStatement;
                // Acquired after the check, so a rejected call never holds the statement.
                final SupportSQLiteStatement supportSQLiteStatement2 = sharedSQLiteStatement2.acquire();
                if (value == null) {
                    supportSQLiteStatement2.bindNull(1);
                } else {
                    supportSQLiteStatement2.bindString(1, value);
                }
                roomDatabase2.beginTransaction();
                try {
                    supportSQLiteStatement2.executeUpdateDelete();
                    // Reached only after the delete executes without throwing.
                    roomDatabase2.setTransactionSuccessful();
                } finally {
                    roomDatabase2.endTransaction();
                    // Returns the statement for reuse even when executeUpdateDelete threw.
                    sharedSQLiteStatement2.release(supportSQLiteStatement2);
                }
                return;
        }
    }
}
