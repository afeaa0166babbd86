/*
 * Reads and writes rows of the sleepSession table through a Room database and turns them into
 * SleepSession objects. Every method switches on the variant fixed at construction. The SQL text
 * and row mapping are the same in both branches of each query method, so the variant only changes
 * which adapter, clear statement and callable code are used. Inserts go through CoroutinesRoom as
 * a suspending, transactional call. The delete and the six queries block the caller and assert
 * that no suspending transaction is open. Each query borrows a pooled RoomSQLiteQuery, binds its
 * arguments, reads the cursor, and in a finally block closes the cursor and releases the query.
 */
package app.sleep4;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.RoomCallable;
import app.db.EntityUpsertAdapter;
import app.sleep.SleepSession;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

/**
 * Holds only final fields set in the constructor, so its configuration cannot change after
 * construction. Per-call state such as statements, cursors and results lives in locals.
 */
public final class SleepSessionDao {

    /**
     * Branch selector read by every method. The constructor tests for 1, while the other methods
     * test for 0. So 0 gives adapter code 20, delete statement 0 and callable code 22; 1 gives 21,
     * 1 and 23; and any other value, such as 2, gives 20, 0 and 23.
     */
    public final int variant;
    /**
     * Room database that every statement, query and transaction here runs on. The constructor also
     * passes it to the adapter and the delete statement, so all of them work against the same
     * database.
     */
    public final RoomDatabase database;

    /**
     * Built by the constructor from the database and a code chosen by variant. It is typed as
     * Room's EntityInsertionAdapter, so only that class's methods are reachable through this
     * field.
     */
    public final EntityInsertionAdapter insertionAdapter;
    /**
     * Write statement run by deleteAll. As a Room SharedSQLiteStatement it is borrowed with
     * acquire and must be handed back with release after each use.
     */
    public final SharedSQLiteStatement clearStatement;

    /**
     * Chooses the helpers once. Because the fields are final, a DAO built with one variant cannot
     * switch to another later; a new instance is needed instead.
     */
    public SleepSessionDao(
            final RoomDatabase database,
            int variant) {
        this.variant = variant;
        // The variant selects which insertion adapter and delete statement are used.
        switch (variant) {
            // Only variant 1 reaches this case. The other methods test for 0 instead, so a variant
            // 1 DAO takes their default branches and gives code 23 to RoomCallable on insert.
            case 1: {
                // Each branch assigns database itself. Java requires a final field to be set
                // exactly once on every path through the constructor, and both arms do so.
                this.database = database;
                this.insertionAdapter = new EntityUpsertAdapter(database, 21);
                this.clearStatement = new SleepDeleteStatement(database, 1);
                break;
            }
            // Reached by 0 and by every value other than 1, with code 20 for the adapter and 0 for
            // the delete statement. The insert code that goes with these depends on the methods'
            // own test: 22 when variant is 0, 23 for anything else.
            default: {
                this.database = database;
                this.insertionAdapter = new EntityUpsertAdapter(database, 20);
                this.clearStatement = new SleepDeleteStatement(database, 0);
                break;
            }
        }
    }

    /**
     * Suspending insert: CoroutinesRoom.execute runs the RoomCallable with inTransaction set to
     * true and resumes continuation when it finishes. Under the Kotlin suspend calling convention,
     * the returned Object is either the finished result or the marker that the call suspended. The
     * two branches differ only in the code handed to RoomCallable along with this DAO and the
     * session.
     */
    public Object insertSession(final SleepSession sleepSession,
                                final Continuation continuation) {
        switch (variant) {
            case 0:{
                // Passing true makes Room wrap the callable in a transaction. An exception inside
                // it then rolls the write back instead of leaving part of it applied.
                return CoroutinesRoom.execute(database, true,
                        new RoomCallable(this, sleepSession, 22), continuation);
            }
            default:{
                // Taken by every variant except 0, including variant 1.
                return CoroutinesRoom.execute(database, true,
                        new RoomCallable(this, sleepSession, 23), continuation);
            }
        }
    }

    /**
     * Runs clearStatement synchronously in its own transaction, blocking the caller until it
     * commits or rolls back. The count returned by executeUpdateDelete is discarded, so callers
     * cannot learn how many rows were touched.
     */
    public void deleteAll() {
        switch (variant) {
            case 0: {
                // Rejects the call while a suspending Room transaction is open, instead of
                // starting a blocking transaction inside it.
                database.assertNotSuspendingTransaction();
                final SharedSQLiteStatement _stmt = clearStatement;
                // The shared statement is borrowed before the transaction starts. The finally
                // block returns it whether the update succeeds or throws.
                final SupportSQLiteStatement _stmtRelease = _stmt.acquire();
                // The transaction opens only after acquire succeeds, so a failure in acquire
                // leaves no transaction to end and no statement to release.
                database.beginTransaction();
                try {
                    // If this throws, setTransactionSuccessful is skipped and endTransaction below
                    // rolls the change back.
                    _stmtRelease.executeUpdateDelete();
                    // Without this mark, endTransaction would discard the update even when it
                    // succeeded.
                    database.setTransactionSuccessful();
                } finally {
                    // Commits or rolls back depending on whether the success mark was set; only
                    // then does the statement go back to the shared slot.
                    database.endTransaction();
                    // Leaving the statement unreleased would keep it marked in use, so each later
                    // acquire would have to compile a fresh statement.
                    _stmt.release(_stmtRelease);
                }
                break;
            }
            // Same steps as case 0. What differs between variants in deleteAll is the
            // SleepDeleteStatement the constructor stored in clearStatement, not anything in this
            // branch.
            default: {
                database.assertNotSuspendingTransaction();
                final SharedSQLiteStatement _stmt = clearStatement;
                final SupportSQLiteStatement _stmtRelease = _stmt.acquire();
                database.beginTransaction();
                // The try begins right after beginTransaction, so every transaction opened here
                // reaches endTransaction.
                try {
                    _stmtRelease.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    // Here too, endTransaction precedes release, keeping the statement borrowed
                    // until its transaction has ended.
                    database.endTransaction();
                    _stmt.release(_stmtRelease);
                }
                break;
            }
        }
    }

    /**
     * Returns sleepGoal from the row with the largest displayDate strictly below sleepDate.
     * Example with text values: rows b, d and f and an argument of e match b and d; descending
     * order puts d first, and LIMIT 1 returns d's goal. A row equal to the argument is skipped
     * because of the strict <. Null comes back both when no earlier row exists and when that row's
     * sleepGoal is NULL, so callers cannot tell these apart.
     */
    @Nullable
    public String getPreviousSleepGoal(final String sleepDate) {
        switch (variant) {
            case 0:{
                // The strict < excludes a row whose displayDate equals sleepDate, and DESC with
                // LIMIT 1 keeps only the nearest earlier one.
                final String _sql = "SELECT sleepGoal FROM sleepSession WHERE displayDate < ? ORDER BY displayDate DESC LIMIT 1";
                // Borrows a pooled query with room for one argument; release in the finally block
                // returns it.
                final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
                int _argIndex = 1;
                // A null sleepDate binds SQL NULL. Since displayDate < NULL is never true, the
                // result is then null.
                if (sleepDate == null) {
                    _statement.bindNull(_argIndex);
                } else {
                    _statement.bindString(_argIndex, sleepDate);
                }
                // Blocking read, refused inside a suspending Room transaction.
                database.assertNotSuspendingTransaction();
                // Passing false asks for the cursor as returned, without copying it, and null
                // attaches no cancellation signal.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final String _result;
                    // moveToFirst returns false for an empty result; that case and a NULL goal
                    // both end as null.
                    if (_cursor.moveToFirst()) {
                        // Index 0 is used directly because sleepGoal is the only column selected.
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getString(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Runs on return and on exception: the cursor is closed first, then the query
                    // goes back to Room's pool. Skipping either would leave the cursor open or the
                    // pooled query held.
                    _cursor.close();
                    _statement.release();
                }
            }
            // Same SQL, binding and reading as case 0, so the result does not depend on variant.
            default: {
                final String _sql = "SELECT sleepGoal FROM sleepSession WHERE displayDate < ? ORDER BY displayDate DESC LIMIT 1";
                final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
                int _argIndex = 1;
                // Binding rules match case 0: a null argument binds NULL and yields a null result.
                if (sleepDate == null) {
                    _statement.bindNull(_argIndex);
                } else {
                    _statement.bindString(_argIndex, sleepDate);
                }
                database.assertNotSuspendingTransaction();
                // Each call runs the query again; nothing is cached between calls.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final String _result;
                    // Because of ORDER BY displayDate DESC, the first row holds the nearest
                    // earlier displayDate.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getString(0);
                        }
                    } else {
                        _result = null;
                    }
                    // The return inside try still passes through finally, so cleanup finishes
                    // before the caller gets the value.
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }
    }

    /**
     * Returns the session whose displayDate equals date, or null when none does. The row is mapped
     * column by column into a new SleepSession, turning SQL NULL into Java null for the nullable
     * fields. The query has no ORDER BY, so if several rows shared one displayDate, which of them
     * is returned is not fixed by the query.
     */
    @Nullable
    public SleepSession getSessionByDate(final String date) {
        switch (variant) {
            case 0: {
                // Equality on displayDate; the trailing space in the SQL text has no effect on the
                // query.
                final String _sql = "SELECT * FROM sleepSession WHERE displayDate = ? ";
                // One placeholder, bound at index 1 because SQLite bind indexes start at 1.
                final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
                int _argIndex = 1;
                // A null date binds NULL, and displayDate = NULL matches nothing. So rows with a
                // NULL displayDate are never found this way, and the result is null.
                if (date == null) {
                    _statement.bindNull(_argIndex);
                } else {
                    _statement.bindString(_argIndex, date);
                }
                // Blocking read, refused while a suspending Room transaction is open.
                database.assertNotSuspendingTransaction();
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions come from the cursor by name because SELECT * fixes no
                    // order here. A missing column makes getColumnIndexOrThrow throw
                    // IllegalArgumentException before any row is read.
                    final int _columnIndexOfDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "displayDate");
                    final int _columnIndexOfTimeSlept = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSlept");
                    final int _columnIndexOfGoalAccomplishment = CursorUtil.getColumnIndexOrThrow(_cursor, "goalAccomplishment");
                    final int _columnIndexOfSleepGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepGoal");
                    final int _columnIndexOfInitialAmplitude = CursorUtil.getColumnIndexOrThrow(_cursor, "initialAmplitude");
                    final int _columnIndexOfInitialAmplitudeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "initialAmplitudeLevel");
                    final int _columnIndexOfInitialAmplitudeLampLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "initialAmplitudeLampLevel");
                    final int _columnIndexOfFinalAmplitude = CursorUtil.getColumnIndexOrThrow(_cursor, "finalAmplitude");
                    final int _columnIndexOfFinalAmplitudeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "finalAmplitudeLevel");
                    final int _columnIndexOfFinalAmplitudeLampLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "finalAmplitudeLampLevel");
                    final int _columnIndexOfStartDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "startDelay");
                    final int _columnIndexOfPauseTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseTimer");
                    final int _columnIndexOfRampUpDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "rampUpDuration");
                    // Holds the mapped session, or null when no row matched.
                    final SleepSession _result;
                    // Only the first row is read; any further matching rows are ignored.
                    if (_cursor.moveToFirst()) {
                        final String _tmpDisplayDate;
                        // Nullable text and boxed columns are checked with isNull first, so SQL
                        // NULL maps to Java null.
                        if (_cursor.isNull(_columnIndexOfDisplayDate)) {
                            _tmpDisplayDate = null;
                        } else {
                            _tmpDisplayDate = _cursor.getString(_columnIndexOfDisplayDate);
                        }
                        final String _tmpTimeSlept;
                        if (_cursor.isNull(_columnIndexOfTimeSlept)) {
                            _tmpTimeSlept = null;
                        } else {
                            _tmpTimeSlept = _cursor.getString(_columnIndexOfTimeSlept);
                        }
                        final float _tmpGoalAccomplishment;
                        // goalAccomplishment goes straight into a primitive float with no isNull
                        // check, so SleepSession always receives a number for it.
                        _tmpGoalAccomplishment = _cursor.getFloat(_columnIndexOfGoalAccomplishment);
                        final String _tmpSleepGoal;
                        if (_cursor.isNull(_columnIndexOfSleepGoal)) {
                            _tmpSleepGoal = null;
                        } else {
                            _tmpSleepGoal = _cursor.getString(_columnIndexOfSleepGoal);
                        }
                        final float _tmpInitialAmplitude;
                        // initialAmplitude and the two initial level columns after it are also
                        // read as primitives without a null check, unlike their final
                        // counterparts.
                        _tmpInitialAmplitude = _cursor.getFloat(_columnIndexOfInitialAmplitude);
                        final int _tmpInitialAmplitudeLevel;
                        _tmpInitialAmplitudeLevel = _cursor.getInt(_columnIndexOfInitialAmplitudeLevel);
                        final int _tmpInitialAmplitudeLampLevel;
                        _tmpInitialAmplitudeLampLevel = _cursor.getInt(_columnIndexOfInitialAmplitudeLampLevel);
                        // The final amplitude and its two level columns use boxed Float and
                        // Integer, so NULL in the table stays null in the session.
                        final Float _tmpFinalAmplitude;
                        if (_cursor.isNull(_columnIndexOfFinalAmplitude)) {
                            _tmpFinalAmplitude = null;
                        } else {
                            _tmpFinalAmplitude = _cursor.getFloat(_columnIndexOfFinalAmplitude);
                        }
                        final Integer _tmpFinalAmplitudeLevel;
                        if (_cursor.isNull(_columnIndexOfFinalAmplitudeLevel)) {
                            _tmpFinalAmplitudeLevel = null;
                        } else {
                            _tmpFinalAmplitudeLevel = _cursor.getInt(_columnIndexOfFinalAmplitudeLevel);
                        }
                        final Integer _tmpFinalAmplitudeLampLevel;
                        if (_cursor.isNull(_columnIndexOfFinalAmplitudeLampLevel)) {
                            _tmpFinalAmplitudeLampLevel = null;
                        } else {
                            _tmpFinalAmplitudeLampLevel = _cursor.getInt(_columnIndexOfFinalAmplitudeLampLevel);
                        }
                        // startDelay, pauseTimer and rampUpDuration are read as text, not as
                        // numbers.
                        final String _tmpStartDelay;
                        if (_cursor.isNull(_columnIndexOfStartDelay)) {
                            _tmpStartDelay = null;
                        } else {
                            _tmpStartDelay = _cursor.getString(_columnIndexOfStartDelay);
                        }
                        final String _tmpPauseTimer;
                        if (_cursor.isNull(_columnIndexOfPauseTimer)) {
                            _tmpPauseTimer = null;
                        } else {
                            _tmpPauseTimer = _cursor.getString(_columnIndexOfPauseTimer);
                        }
                        final String _tmpRampUpDuration;
                        if (_cursor.isNull(_columnIndexOfRampUpDuration)) {
                            _tmpRampUpDuration = null;
                        } else {
                            _tmpRampUpDuration = _cursor.getString(_columnIndexOfRampUpDuration);
                        }
                        // The thirteen values are passed by position, so their order must match
                        // SleepSession's constructor. Reordering them would swap fields of the
                        // same type, such as the several Strings, with no compile error.
                        _result = new SleepSession(_tmpDisplayDate,_tmpTimeSlept,_tmpGoalAccomplishment,_tmpSleepGoal,_tmpInitialAmplitude,_tmpInitialAmplitudeLevel,_tmpInitialAmplitudeLampLevel,_tmpFinalAmplitude,_tmpFinalAmplitudeLevel,_tmpFinalAmplitudeLampLevel,_tmpStartDelay,_tmpPauseTimer,_tmpRampUpDuration);
                    } else {
                        // No matching row leaves the result null rather than an empty session.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Cleanup order is cursor first, then the pooled query, on every exit path.
                    _cursor.close();
                    _statement.release();
                }
            }
            // Same query and mapping as case 0; variant does not change the session returned.
            default: {
                final String _sql = "SELECT * FROM sleepSession WHERE displayDate = ? ";
                final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
                int _argIndex = 1;
                // Null handling matches case 0: a null date finds nothing.
                if (date == null) {
                    _statement.bindNull(_argIndex);
                } else {
                    _statement.bindString(_argIndex, date);
                }
                database.assertNotSuspendingTransaction();
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Indexes are looked up on each call from this cursor's column list rather
                    // than cached.
                    final int _columnIndexOfDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "displayDate");
                    final int _columnIndexOfTimeSlept = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSlept");
                    final int _columnIndexOfGoalAccomplishment = CursorUtil.getColumnIndexOrThrow(_cursor, "goalAccomplishment");
                    final int _columnIndexOfSleepGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepGoal");
                    final int _columnIndexOfInitialAmplitude = CursorUtil.getColumnIndexOrThrow(_cursor, "initialAmplitude");
                    final int _columnIndexOfInitialAmplitudeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "initialAmplitudeLevel");
                    final int _columnIndexOfInitialAmplitudeLampLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "initialAmplitudeLampLevel");
                    final int _columnIndexOfFinalAmplitude = CursorUtil.getColumnIndexOrThrow(_cursor, "finalAmplitude");
                    final int _columnIndexOfFinalAmplitudeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "finalAmplitudeLevel");
                    final int _columnIndexOfFinalAmplitudeLampLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "finalAmplitudeLampLevel");
                    final int _columnIndexOfStartDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "startDelay");
                    final int _columnIndexOfPauseTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseTimer");
                    final int _columnIndexOfRampUpDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "rampUpDuration");
                    final SleepSession _result;
                    // An empty result skips mapping and returns null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpDisplayDate;
                        if (_cursor.isNull(_columnIndexOfDisplayDate)) {
                            _tmpDisplayDate = null;
                        } else {
                            _tmpDisplayDate = _cursor.getString(_columnIndexOfDisplayDate);
                        }
                        final String _tmpTimeSlept;
                        if (_cursor.isNull(_columnIndexOfTimeSlept)) {
                            _tmpTimeSlept = null;
                        } else {
                            _tmpTimeSlept = _cursor.getString(_columnIndexOfTimeSlept);
                        }
                        final float _tmpGoalAccomplishment;
                        _tmpGoalAccomplishment = _cursor.getFloat(_columnIndexOfGoalAccomplishment);
                        final String _tmpSleepGoal;
                        if (_cursor.isNull(_columnIndexOfSleepGoal)) {
                            _tmpSleepGoal = null;
                        } else {
                            _tmpSleepGoal = _cursor.getString(_columnIndexOfSleepGoal);
                        }
                        final float _tmpInitialAmplitude;
                        _tmpInitialAmplitude = _cursor.getFloat(_columnIndexOfInitialAmplitude);
                        final int _tmpInitialAmplitudeLevel;
                        _tmpInitialAmplitudeLevel = _cursor.getInt(_columnIndexOfInitialAmplitudeLevel);
                        final int _tmpInitialAmplitudeLampLevel;
                        _tmpInitialAmplitudeLampLevel = _cursor.getInt(_columnIndexOfInitialAmplitudeLampLevel);
                        // Boxed types keep NULL distinct from a stored zero for the final values,
                        // exactly as in case 0.
                        final Float _tmpFinalAmplitude;
                        if (_cursor.isNull(_columnIndexOfFinalAmplitude)) {
                            _tmpFinalAmplitude = null;
                        } else {
                            _tmpFinalAmplitude = _cursor.getFloat(_columnIndexOfFinalAmplitude);
                        }
                        final Integer _tmpFinalAmplitudeLevel;
                        if (_cursor.isNull(_columnIndexOfFinalAmplitudeLevel)) {
                            _tmpFinalAmplitudeLevel = null;
                        } else {
                            _tmpFinalAmplitudeLevel = _cursor.getInt(_columnIndexOfFinalAmplitudeLevel);
                        }
                        final Integer _tmpFinalAmplitudeLampLevel;
                        if (_cursor.isNull(_columnIndexOfFinalAmplitudeLampLevel)) {
                            _tmpFinalAmplitudeLampLevel = null;
                        } else {
                            _tmpFinalAmplitudeLampLevel = _cursor.getInt(_columnIndexOfFinalAmplitudeLampLevel);
                        }
                        final String _tmpStartDelay;
                        if (_cursor.isNull(_columnIndexOfStartDelay)) {
                            _tmpStartDelay = null;
                        } else {
                            _tmpStartDelay = _cursor.getString(_columnIndexOfStartDelay);
                        }
                        final String _tmpPauseTimer;
                        if (_cursor.isNull(_columnIndexOfPauseTimer)) {
                            _tmpPauseTimer = null;
                        } else {
                            _tmpPauseTimer = _cursor.getString(_columnIndexOfPauseTimer);
                        }
                        final String _tmpRampUpDuration;
                        if (_cursor.isNull(_columnIndexOfRampUpDuration)) {
                            _tmpRampUpDuration = null;
                        } else {
                            _tmpRampUpDuration = _cursor.getString(_columnIndexOfRampUpDuration);
                        }
                        // Same positional argument order as case 0.
                        _result = new SleepSession(_tmpDisplayDate,_tmpTimeSlept,_tmpGoalAccomplishment,_tmpSleepGoal,_tmpInitialAmplitude,_tmpInitialAmplitudeLevel,_tmpInitialAmplitudeLampLevel,_tmpFinalAmplitude,_tmpFinalAmplitudeLevel,_tmpFinalAmplitudeLampLevel,_tmpStartDelay,_tmpPauseTimer,_tmpRampUpDuration);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed and released before the method returns, even on exceptions.
                    _cursor.close();
                    _statement.release();
                }
            }
        }
    }

    /**
     * Returns the session with the greatest displayDate, or null for an empty table. For text
     * under the default collation the order is character order: with rows a, c and b the result is
     * c. SQLite sorts NULL below every value, so under DESC a row with a NULL displayDate comes
     * last and is returned only when every row's displayDate is NULL. Ties on displayDate are not
     * broken by the query.
     */
    @Nullable
    public SleepSession getLatestSession() {
        switch (variant) {
            case 0: {
                // The table-qualified name in ORDER BY refers to the same displayDate column; DESC
                // with LIMIT 1 keeps the greatest value.
                final String _sql = "SELECT * FROM sleepSession ORDER BY sleepSession.displayDate DESC LIMIT 1";
                // No placeholders, so zero arguments are requested and nothing is bound.
                final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
                database.assertNotSuspendingTransaction();
                // Same blocking, uncopied cursor with no cancellation signal as the other queries.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _columnIndexOfDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "displayDate");
                    final int _columnIndexOfTimeSlept = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSlept");
                    final int _columnIndexOfGoalAccomplishment = CursorUtil.getColumnIndexOrThrow(_cursor, "goalAccomplishment");
                    final int _columnIndexOfSleepGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepGoal");
                    final int _columnIndexOfInitialAmplitude = CursorUtil.getColumnIndexOrThrow(_cursor, "initialAmplitude");
                    final int _columnIndexOfInitialAmplitudeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "initialAmplitudeLevel");
                    final int _columnIndexOfInitialAmplitudeLampLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "initialAmplitudeLampLevel");
                    final int _columnIndexOfFinalAmplitude = CursorUtil.getColumnIndexOrThrow(_cursor, "finalAmplitude");
                    final int _columnIndexOfFinalAmplitudeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "finalAmplitudeLevel");
                    final int _columnIndexOfFinalAmplitudeLampLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "finalAmplitudeLampLevel");
                    final int _columnIndexOfStartDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "startDelay");
                    final int _columnIndexOfPauseTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseTimer");
                    final int _columnIndexOfRampUpDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "rampUpDuration");
                    final SleepSession _result;
                    // moveToFirst is false only for an empty table, which yields null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpDisplayDate;
                        if (_cursor.isNull(_columnIndexOfDisplayDate)) {
                            _tmpDisplayDate = null;
                        } else {
                            _tmpDisplayDate = _cursor.getString(_columnIndexOfDisplayDate);
                        }
                        final String _tmpTimeSlept;
                        if (_cursor.isNull(_columnIndexOfTimeSlept)) {
                            _tmpTimeSlept = null;
                        } else {
                            _tmpTimeSlept = _cursor.getString(_columnIndexOfTimeSlept);
                        }
                        final float _tmpGoalAccomplishment;
                        // goalAccomplishment is a primitive read with no isNull check.
                        _tmpGoalAccomplishment = _cursor.getFloat(_columnIndexOfGoalAccomplishment);
                        final String _tmpSleepGoal;
                        if (_cursor.isNull(_columnIndexOfSleepGoal)) {
                            _tmpSleepGoal = null;
                        } else {
                            _tmpSleepGoal = _cursor.getString(_columnIndexOfSleepGoal);
                        }
                        final float _tmpInitialAmplitude;
                        _tmpInitialAmplitude = _cursor.getFloat(_columnIndexOfInitialAmplitude);
                        final int _tmpInitialAmplitudeLevel;
                        _tmpInitialAmplitudeLevel = _cursor.getInt(_columnIndexOfInitialAmplitudeLevel);
                        final int _tmpInitialAmplitudeLampLevel;
                        _tmpInitialAmplitudeLampLevel = _cursor.getInt(_columnIndexOfInitialAmplitudeLampLevel);
                        final Float _tmpFinalAmplitude;
                        if (_cursor.isNull(_columnIndexOfFinalAmplitude)) {
                            _tmpFinalAmplitude = null;
                        } else {
                            _tmpFinalAmplitude = _cursor.getFloat(_columnIndexOfFinalAmplitude);
                        }
                        final Integer _tmpFinalAmplitudeLevel;
                        if (_cursor.isNull(_columnIndexOfFinalAmplitudeLevel)) {
                            _tmpFinalAmplitudeLevel = null;
                        } else {
                            _tmpFinalAmplitudeLevel = _cursor.getInt(_columnIndexOfFinalAmplitudeLevel);
                        }
                        final Integer _tmpFinalAmplitudeLampLevel;
                        if (_cursor.isNull(_columnIndexOfFinalAmplitudeLampLevel)) {
                            _tmpFinalAmplitudeLampLevel = null;
                        } else {
                            _tmpFinalAmplitudeLampLevel = _cursor.getInt(_columnIndexOfFinalAmplitudeLampLevel);
                        }
                        final String _tmpStartDelay;
                        if (_cursor.isNull(_columnIndexOfStartDelay)) {
                            _tmpStartDelay = null;
                        } else {
                            _tmpStartDelay = _cursor.getString(_columnIndexOfStartDelay);
                        }
                        final String _tmpPauseTimer;
                        if (_cursor.isNull(_columnIndexOfPauseTimer)) {
                            _tmpPauseTimer = null;
                        } else {
                            _tmpPauseTimer = _cursor.getString(_columnIndexOfPauseTimer);
                        }
                        final String _tmpRampUpDuration;
                        if (_cursor.isNull(_columnIndexOfRampUpDuration)) {
                            _tmpRampUpDuration = null;
                        } else {
                            _tmpRampUpDuration = _cursor.getString(_columnIndexOfRampUpDuration);
                        }
                        // Thirteen values passed positionally, in SleepSession's constructor
                        // order.
                        _result = new SleepSession(_tmpDisplayDate,_tmpTimeSlept,_tmpGoalAccomplishment,_tmpSleepGoal,_tmpInitialAmplitude,_tmpInitialAmplitudeLevel,_tmpInitialAmplitudeLampLevel,_tmpFinalAmplitude,_tmpFinalAmplitudeLevel,_tmpFinalAmplitudeLampLevel,_tmpStartDelay,_tmpPauseTimer,_tmpRampUpDuration);
                    } else {
                        // Empty table: no session is returned.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
            // Identical to case 0; variant changes nothing here.
            default: {
                final String _sql = "SELECT * FROM sleepSession ORDER BY sleepSession.displayDate DESC LIMIT 1";
                final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
                database.assertNotSuspendingTransaction();
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _columnIndexOfDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "displayDate");
                    final int _columnIndexOfTimeSlept = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSlept");
                    final int _columnIndexOfGoalAccomplishment = CursorUtil.getColumnIndexOrThrow(_cursor, "goalAccomplishment");
                    final int _columnIndexOfSleepGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepGoal");
                    final int _columnIndexOfInitialAmplitude = CursorUtil.getColumnIndexOrThrow(_cursor, "initialAmplitude");
                    final int _columnIndexOfInitialAmplitudeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "initialAmplitudeLevel");
                    final int _columnIndexOfInitialAmplitudeLampLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "initialAmplitudeLampLevel");
                    final int _columnIndexOfFinalAmplitude = CursorUtil.getColumnIndexOrThrow(_cursor, "finalAmplitude");
                    final int _columnIndexOfFinalAmplitudeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "finalAmplitudeLevel");
                    final int _columnIndexOfFinalAmplitudeLampLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "finalAmplitudeLampLevel");
                    final int _columnIndexOfStartDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "startDelay");
                    final int _columnIndexOfPauseTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseTimer");
                    final int _columnIndexOfRampUpDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "rampUpDuration");
                    final SleepSession _result;
                    // Reads only the first row, as in case 0.
                    if (_cursor.moveToFirst()) {
                        final String _tmpDisplayDate;
                        if (_cursor.isNull(_columnIndexOfDisplayDate)) {
                            _tmpDisplayDate = null;
                        } else {
                            _tmpDisplayDate = _cursor.getString(_columnIndexOfDisplayDate);
                        }
                        final String _tmpTimeSlept;
                        if (_cursor.isNull(_columnIndexOfTimeSlept)) {
                            _tmpTimeSlept = null;
                        } else {
                            _tmpTimeSlept = _cursor.getString(_columnIndexOfTimeSlept);
                        }
                        final float _tmpGoalAccomplishment;
                        _tmpGoalAccomplishment = _cursor.getFloat(_columnIndexOfGoalAccomplishment);
                        final String _tmpSleepGoal;
                        if (_cursor.isNull(_columnIndexOfSleepGoal)) {
                            _tmpSleepGoal = null;
                        } else {
                            _tmpSleepGoal = _cursor.getString(_columnIndexOfSleepGoal);
                        }
                        final float _tmpInitialAmplitude;
                        _tmpInitialAmplitude = _cursor.getFloat(_columnIndexOfInitialAmplitude);
                        final int _tmpInitialAmplitudeLevel;
                        _tmpInitialAmplitudeLevel = _cursor.getInt(_columnIndexOfInitialAmplitudeLevel);
                        final int _tmpInitialAmplitudeLampLevel;
                        _tmpInitialAmplitudeLampLevel = _cursor.getInt(_columnIndexOfInitialAmplitudeLampLevel);
                        final Float _tmpFinalAmplitude;
                        if (_cursor.isNull(_columnIndexOfFinalAmplitude)) {
                            _tmpFinalAmplitude = null;
                        } else {
                            _tmpFinalAmplitude = _cursor.getFloat(_columnIndexOfFinalAmplitude);
                        }
                        final Integer _tmpFinalAmplitudeLevel;
                        if (_cursor.isNull(_columnIndexOfFinalAmplitudeLevel)) {
                            _tmpFinalAmplitudeLevel = null;
                        } else {
                            _tmpFinalAmplitudeLevel = _cursor.getInt(_columnIndexOfFinalAmplitudeLevel);
                        }
                        final Integer _tmpFinalAmplitudeLampLevel;
                        if (_cursor.isNull(_columnIndexOfFinalAmplitudeLampLevel)) {
                            _tmpFinalAmplitudeLampLevel = null;
                        } else {
                            _tmpFinalAmplitudeLampLevel = _cursor.getInt(_columnIndexOfFinalAmplitudeLampLevel);
                        }
                        final String _tmpStartDelay;
                        if (_cursor.isNull(_columnIndexOfStartDelay)) {
                            _tmpStartDelay = null;
                        } else {
                            _tmpStartDelay = _cursor.getString(_columnIndexOfStartDelay);
                        }
                        final String _tmpPauseTimer;
                        if (_cursor.isNull(_columnIndexOfPauseTimer)) {
                            _tmpPauseTimer = null;
                        } else {
                            _tmpPauseTimer = _cursor.getString(_columnIndexOfPauseTimer);
                        }
                        final String _tmpRampUpDuration;
                        if (_cursor.isNull(_columnIndexOfRampUpDuration)) {
                            _tmpRampUpDuration = null;
                        } else {
                            _tmpRampUpDuration = _cursor.getString(_columnIndexOfRampUpDuration);
                        }
                        _result = new SleepSession(_tmpDisplayDate,_tmpTimeSlept,_tmpGoalAccomplishment,_tmpSleepGoal,_tmpInitialAmplitude,_tmpInitialAmplitudeLevel,_tmpInitialAmplitudeLampLevel,_tmpFinalAmplitude,_tmpFinalAmplitudeLevel,_tmpFinalAmplitudeLampLevel,_tmpStartDelay,_tmpPauseTimer,_tmpRampUpDuration);
                    } else {
                        _result = null;
                    }
                    // The finally block still runs after this return.
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }
    }

    /**
     * Returns the number of rows in sleepSession as an int, blocking the caller. Both branches run
     * the same count, so variant does not change the result.
     */
    public int countSessions(){
        switch (variant) {
            case 0: {
                // count(*) counts every row, including rows whose columns are NULL.
                final String _sql = "SELECT count(*) FROM sleepSession";
                final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
                // Blocking read, refused inside a suspending Room transaction.
                database.assertNotSuspendingTransaction();
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _result;
                    // count(*) yields one row even for an empty table, so this branch normally
                    // runs, and an empty table reads 0 from that row.
                    if (_cursor.moveToFirst()) {
                        // Read as an int; under Cursor's contract, a count beyond the int range
                        // gives an implementation-defined result.
                        _result = _cursor.getInt(0);
                    } else {
                        _result = 0;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
            // Same count as case 0.
            default: {
                final String _sql = "SELECT count(*) FROM sleepSession";
                final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
                database.assertNotSuspendingTransaction();
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _result;
                    if (_cursor.moveToFirst()) {
                        // Column 0 is the only column, the count.
                        _result = _cursor.getInt(0);
                    } else {
                        _result = 0;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }

    }

    /**
     * Returns every row with startDate <= displayDate <= endDate, newest first, in a new list that
     * is empty rather than null when nothing matches. Both ends are inclusive: with text rows a,
     * c, e and g, the arguments c and e return e, then c. If startDate sorts after endDate, or
     * either is null, no row satisfies both comparisons and the list is empty.
     */
    public ArrayList<SleepSession> getSessionsBetween(final String startDate, final String endDate) {
        switch (variant) {
            case 0: {
                // Both bounds are inclusive, and results come newest first.
                final String _sql = "SELECT * FROM sleepSession WHERE displayDate >= ? AND displayDate <= ? ORDER BY displayDate DESC";
                // Two placeholders: index 1 is the lower bound and index 2 the upper, in the order
                // they appear in the SQL.
                final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
                int _argIndex = 1;
                // A null bound binds NULL, which makes its comparison never true, so the list
                // comes back empty.
                if (startDate == null) {
                    _statement.bindNull(_argIndex);
                } else {
                    _statement.bindString(_argIndex,startDate);
                }
                // Moves to the second placeholder. Binding the dates in the other order would
                // invert the range and usually return nothing.
                _argIndex=2;
                if (endDate == null) {
                    _statement.bindNull(_argIndex);
                } else {
                    _statement.bindString(_argIndex,endDate);
                }
                // Blocking read, refused while a suspending Room transaction is open.
                database.assertNotSuspendingTransaction();
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column indexes are found once before the loop and reused for every row.
                    final int _columnIndexOfDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "displayDate");
                    final int _columnIndexOfTimeSlept = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSlept");
                    final int _columnIndexOfGoalAccomplishment = CursorUtil.getColumnIndexOrThrow(_cursor, "goalAccomplishment");
                    final int _columnIndexOfSleepGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepGoal");
                    final int _columnIndexOfInitialAmplitude = CursorUtil.getColumnIndexOrThrow(_cursor, "initialAmplitude");
                    final int _columnIndexOfInitialAmplitudeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "initialAmplitudeLevel");
                    final int _columnIndexOfInitialAmplitudeLampLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "initialAmplitudeLampLevel");
                    final int _columnIndexOfFinalAmplitude = CursorUtil.getColumnIndexOrThrow(_cursor, "finalAmplitude");
                    final int _columnIndexOfFinalAmplitudeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "finalAmplitudeLevel");
                    final int _columnIndexOfFinalAmplitudeLampLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "finalAmplitudeLampLevel");
                    final int _columnIndexOfStartDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "startDelay");
                    final int _columnIndexOfPauseTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseTimer");
                    final int _columnIndexOfRampUpDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "rampUpDuration");
                    // Pre-sized with getCount so adding rows does not grow the list. The list is
                    // new on every call and belongs to the caller.
                    final ArrayList<SleepSession> _result = new ArrayList<SleepSession>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row once,
                    // in the ORDER BY DESC order that the list keeps.
                    while(_cursor.moveToNext()) {
                        final SleepSession _item;
                        final String _tmpDisplayDate;
                        if (_cursor.isNull(_columnIndexOfDisplayDate)) {
                            _tmpDisplayDate = null;
                        } else {
                            _tmpDisplayDate = _cursor.getString(_columnIndexOfDisplayDate);
                        }
                        final String _tmpTimeSlept;
                        if (_cursor.isNull(_columnIndexOfTimeSlept)) {
                            _tmpTimeSlept = null;
                        } else {
                            _tmpTimeSlept = _cursor.getString(_columnIndexOfTimeSlept);
                        }
                        final float _tmpGoalAccomplishment;
                        // goalAccomplishment is again read as a primitive with no null check.
                        _tmpGoalAccomplishment = _cursor.getFloat(_columnIndexOfGoalAccomplishment);
                        final String _tmpSleepGoal;
                        if (_cursor.isNull(_columnIndexOfSleepGoal)) {
                            _tmpSleepGoal = null;
                        } else {
                            _tmpSleepGoal = _cursor.getString(_columnIndexOfSleepGoal);
                        }
                        final float _tmpInitialAmplitude;
                        _tmpInitialAmplitude = _cursor.getFloat(_columnIndexOfInitialAmplitude);
                        final int _tmpInitialAmplitudeLevel;
                        _tmpInitialAmplitudeLevel = _cursor.getInt(_columnIndexOfInitialAmplitudeLevel);
                        final int _tmpInitialAmplitudeLampLevel;
                        _tmpInitialAmplitudeLampLevel = _cursor.getInt(_columnIndexOfInitialAmplitudeLampLevel);
                        final Float _tmpFinalAmplitude;
                        if (_cursor.isNull(_columnIndexOfFinalAmplitude)) {
                            _tmpFinalAmplitude = null;
                        } else {
                            _tmpFinalAmplitude = _cursor.getFloat(_columnIndexOfFinalAmplitude);
                        }
                        final Integer _tmpFinalAmplitudeLevel;
                        if (_cursor.isNull(_columnIndexOfFinalAmplitudeLevel)) {
                            _tmpFinalAmplitudeLevel = null;
                        } else {
                            _tmpFinalAmplitudeLevel = _cursor.getInt(_columnIndexOfFinalAmplitudeLevel);
                        }
                        final Integer _tmpFinalAmplitudeLampLevel;
                        if (_cursor.isNull(_columnIndexOfFinalAmplitudeLampLevel)) {
                            _tmpFinalAmplitudeLampLevel = null;
                        } else {
                            _tmpFinalAmplitudeLampLevel = _cursor.getInt(_columnIndexOfFinalAmplitudeLampLevel);
                        }
                        final String _tmpStartDelay;
                        if (_cursor.isNull(_columnIndexOfStartDelay)) {
                            _tmpStartDelay = null;
                        } else {
                            _tmpStartDelay = _cursor.getString(_columnIndexOfStartDelay);
                        }
                        final String _tmpPauseTimer;
                        if (_cursor.isNull(_columnIndexOfPauseTimer)) {
                            _tmpPauseTimer = null;
                        } else {
                            _tmpPauseTimer = _cursor.getString(_columnIndexOfPauseTimer);
                        }
                        final String _tmpRampUpDuration;
                        if (_cursor.isNull(_columnIndexOfRampUpDuration)) {
                            _tmpRampUpDuration = null;
                        } else {
                            _tmpRampUpDuration = _cursor.getString(_columnIndexOfRampUpDuration);
                        }
                        _item = new SleepSession(_tmpDisplayDate,_tmpTimeSlept,_tmpGoalAccomplishment,_tmpSleepGoal,_tmpInitialAmplitude,_tmpInitialAmplitudeLevel,_tmpInitialAmplitudeLampLevel,_tmpFinalAmplitude,_tmpFinalAmplitudeLevel,_tmpFinalAmplitudeLampLevel,_tmpStartDelay,_tmpPauseTimer,_tmpRampUpDuration);
                        // Each row becomes its own SleepSession, appended in cursor order.
                        _result.add(_item);
                    }
                    // If no row matched, the loop never runs and an empty list, not null, is
                    // returned.
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
            // Same range query and mapping as case 0.
            default: {
                final String _sql = "SELECT * FROM sleepSession WHERE displayDate >= ? AND displayDate <= ? ORDER BY displayDate DESC";
                final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
                int _argIndex = 1;
                if (startDate == null) {
                    // Same null rule as case 0: a null bound yields an empty list.
                    _statement.bindNull(_argIndex);
                } else {
                    _statement.bindString(_argIndex,startDate);
                }
                // Index 2 is the upper bound, endDate.
                _argIndex=2;
                if (endDate == null) {
                    _statement.bindNull(_argIndex);
                } else {
                    _statement.bindString(_argIndex,endDate);
                }
                database.assertNotSuspendingTransaction();
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _columnIndexOfDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "displayDate");
                    final int _columnIndexOfTimeSlept = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSlept");
                    final int _columnIndexOfGoalAccomplishment = CursorUtil.getColumnIndexOrThrow(_cursor, "goalAccomplishment");
                    final int _columnIndexOfSleepGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepGoal");
                    final int _columnIndexOfInitialAmplitude = CursorUtil.getColumnIndexOrThrow(_cursor, "initialAmplitude");
                    final int _columnIndexOfInitialAmplitudeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "initialAmplitudeLevel");
                    final int _columnIndexOfInitialAmplitudeLampLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "initialAmplitudeLampLevel");
                    final int _columnIndexOfFinalAmplitude = CursorUtil.getColumnIndexOrThrow(_cursor, "finalAmplitude");
                    final int _columnIndexOfFinalAmplitudeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "finalAmplitudeLevel");
                    final int _columnIndexOfFinalAmplitudeLampLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "finalAmplitudeLampLevel");
                    final int _columnIndexOfStartDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "startDelay");
                    final int _columnIndexOfPauseTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseTimer");
                    final int _columnIndexOfRampUpDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "rampUpDuration");
                    // Capacity comes from the row count, as in case 0.
                    final ArrayList<SleepSession> _result = new ArrayList<SleepSession>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final SleepSession _item;
                        final String _tmpDisplayDate;
                        if (_cursor.isNull(_columnIndexOfDisplayDate)) {
                            _tmpDisplayDate = null;
                        } else {
                            _tmpDisplayDate = _cursor.getString(_columnIndexOfDisplayDate);
                        }
                        final String _tmpTimeSlept;
                        if (_cursor.isNull(_columnIndexOfTimeSlept)) {
                            _tmpTimeSlept = null;
                        } else {
                            _tmpTimeSlept = _cursor.getString(_columnIndexOfTimeSlept);
                        }
                        final float _tmpGoalAccomplishment;
                        _tmpGoalAccomplishment = _cursor.getFloat(_columnIndexOfGoalAccomplishment);
                        final String _tmpSleepGoal;
                        if (_cursor.isNull(_columnIndexOfSleepGoal)) {
                            _tmpSleepGoal = null;
                        } else {
                            _tmpSleepGoal = _cursor.getString(_columnIndexOfSleepGoal);
                        }
                        final float _tmpInitialAmplitude;
                        _tmpInitialAmplitude = _cursor.getFloat(_columnIndexOfInitialAmplitude);
                        final int _tmpInitialAmplitudeLevel;
                        _tmpInitialAmplitudeLevel = _cursor.getInt(_columnIndexOfInitialAmplitudeLevel);
                        final int _tmpInitialAmplitudeLampLevel;
                        _tmpInitialAmplitudeLampLevel = _cursor.getInt(_columnIndexOfInitialAmplitudeLampLevel);
                        final Float _tmpFinalAmplitude;
                        if (_cursor.isNull(_columnIndexOfFinalAmplitude)) {
                            _tmpFinalAmplitude = null;
                        } else {
                            _tmpFinalAmplitude = _cursor.getFloat(_columnIndexOfFinalAmplitude);
                        }
                        final Integer _tmpFinalAmplitudeLevel;
                        if (_cursor.isNull(_columnIndexOfFinalAmplitudeLevel)) {
                            _tmpFinalAmplitudeLevel = null;
                        } else {
                            _tmpFinalAmplitudeLevel = _cursor.getInt(_columnIndexOfFinalAmplitudeLevel);
                        }
                        final Integer _tmpFinalAmplitudeLampLevel;
                        if (_cursor.isNull(_columnIndexOfFinalAmplitudeLampLevel)) {
                            _tmpFinalAmplitudeLampLevel = null;
                        } else {
                            _tmpFinalAmplitudeLampLevel = _cursor.getInt(_columnIndexOfFinalAmplitudeLampLevel);
                        }
                        final String _tmpStartDelay;
                        if (_cursor.isNull(_columnIndexOfStartDelay)) {
                            _tmpStartDelay = null;
                        } else {
                            _tmpStartDelay = _cursor.getString(_columnIndexOfStartDelay);
                        }
                        final String _tmpPauseTimer;
                        if (_cursor.isNull(_columnIndexOfPauseTimer)) {
                            _tmpPauseTimer = null;
                        } else {
                            _tmpPauseTimer = _cursor.getString(_columnIndexOfPauseTimer);
                        }
                        final String _tmpRampUpDuration;
                        if (_cursor.isNull(_columnIndexOfRampUpDuration)) {
                            _tmpRampUpDuration = null;
                        } else {
                            _tmpRampUpDuration = _cursor.getString(_columnIndexOfRampUpDuration);
                        }
                        _item = new SleepSession(_tmpDisplayDate,_tmpTimeSlept,_tmpGoalAccomplishment,_tmpSleepGoal,_tmpInitialAmplitude,_tmpInitialAmplitudeLevel,_tmpInitialAmplitudeLampLevel,_tmpFinalAmplitude,_tmpFinalAmplitudeLevel,_tmpFinalAmplitudeLampLevel,_tmpStartDelay,_tmpPauseTimer,_tmpRampUpDuration);
                        // List order follows the cursor: newest displayDate first.
                        _result.add(_item);
                    }
                    // The caller receives the list even when it is empty.
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }
    }

    /**
     * Returns the session with the smallest displayDate, or null for an empty table, using the
     * same mapping as getLatestSession with the sort reversed. With text rows c, a and b the
     * result is a. SQLite sorts NULL below every value, so a row with a NULL displayDate would be
     * returned ahead of any dated row. Ties on displayDate are not broken by the query.
     */
    @Nullable
    public SleepSession getEarliestSession() {
        switch (variant) {
            case 0: {
                // ORDER BY without DESC sorts ascending, so LIMIT 1 keeps the smallest
                // displayDate.
                final String _sql = "SELECT * FROM sleepSession ORDER BY sleepSession.displayDate LIMIT 1";
                // No arguments to bind.
                final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
                database.assertNotSuspendingTransaction();
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _columnIndexOfDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "displayDate");
                    final int _columnIndexOfTimeSlept = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSlept");
                    final int _columnIndexOfGoalAccomplishment = CursorUtil.getColumnIndexOrThrow(_cursor, "goalAccomplishment");
                    final int _columnIndexOfSleepGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepGoal");
                    final int _columnIndexOfInitialAmplitude = CursorUtil.getColumnIndexOrThrow(_cursor, "initialAmplitude");
                    final int _columnIndexOfInitialAmplitudeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "initialAmplitudeLevel");
                    final int _columnIndexOfInitialAmplitudeLampLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "initialAmplitudeLampLevel");
                    final int _columnIndexOfFinalAmplitude = CursorUtil.getColumnIndexOrThrow(_cursor, "finalAmplitude");
                    final int _columnIndexOfFinalAmplitudeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "finalAmplitudeLevel");
                    final int _columnIndexOfFinalAmplitudeLampLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "finalAmplitudeLampLevel");
                    final int _columnIndexOfStartDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "startDelay");
                    final int _columnIndexOfPauseTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseTimer");
                    final int _columnIndexOfRampUpDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "rampUpDuration");
                    final SleepSession _result;
                    // An empty table gives null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpDisplayDate;
                        if (_cursor.isNull(_columnIndexOfDisplayDate)) {
                            _tmpDisplayDate = null;
                        } else {
                            _tmpDisplayDate = _cursor.getString(_columnIndexOfDisplayDate);
                        }
                        final String _tmpTimeSlept;
                        if (_cursor.isNull(_columnIndexOfTimeSlept)) {
                            _tmpTimeSlept = null;
                        } else {
                            _tmpTimeSlept = _cursor.getString(_columnIndexOfTimeSlept);
                        }
                        final float _tmpGoalAccomplishment;
                        _tmpGoalAccomplishment = _cursor.getFloat(_columnIndexOfGoalAccomplishment);
                        final String _tmpSleepGoal;
                        if (_cursor.isNull(_columnIndexOfSleepGoal)) {
                            _tmpSleepGoal = null;
                        } else {
                            _tmpSleepGoal = _cursor.getString(_columnIndexOfSleepGoal);
                        }
                        final float _tmpInitialAmplitude;
                        _tmpInitialAmplitude = _cursor.getFloat(_columnIndexOfInitialAmplitude);
                        final int _tmpInitialAmplitudeLevel;
                        _tmpInitialAmplitudeLevel = _cursor.getInt(_columnIndexOfInitialAmplitudeLevel);
                        final int _tmpInitialAmplitudeLampLevel;
                        _tmpInitialAmplitudeLampLevel = _cursor.getInt(_columnIndexOfInitialAmplitudeLampLevel);
                        final Float _tmpFinalAmplitude;
                        if (_cursor.isNull(_columnIndexOfFinalAmplitude)) {
                            _tmpFinalAmplitude = null;
                        } else {
                            _tmpFinalAmplitude = _cursor.getFloat(_columnIndexOfFinalAmplitude);
                        }
                        final Integer _tmpFinalAmplitudeLevel;
                        if (_cursor.isNull(_columnIndexOfFinalAmplitudeLevel)) {
                            _tmpFinalAmplitudeLevel = null;
                        } else {
                            _tmpFinalAmplitudeLevel = _cursor.getInt(_columnIndexOfFinalAmplitudeLevel);
                        }
                        final Integer _tmpFinalAmplitudeLampLevel;
                        if (_cursor.isNull(_columnIndexOfFinalAmplitudeLampLevel)) {
                            _tmpFinalAmplitudeLampLevel = null;
                        } else {
                            _tmpFinalAmplitudeLampLevel = _cursor.getInt(_columnIndexOfFinalAmplitudeLampLevel);
                        }
                        final String _tmpStartDelay;
                        if (_cursor.isNull(_columnIndexOfStartDelay)) {
                            _tmpStartDelay = null;
                        } else {
                            _tmpStartDelay = _cursor.getString(_columnIndexOfStartDelay);
                        }
                        final String _tmpPauseTimer;
                        if (_cursor.isNull(_columnIndexOfPauseTimer)) {
                            _tmpPauseTimer = null;
                        } else {
                            _tmpPauseTimer = _cursor.getString(_columnIndexOfPauseTimer);
                        }
                        final String _tmpRampUpDuration;
                        if (_cursor.isNull(_columnIndexOfRampUpDuration)) {
                            _tmpRampUpDuration = null;
                        } else {
                            _tmpRampUpDuration = _cursor.getString(_columnIndexOfRampUpDuration);
                        }
                        // Positional constructor call in SleepSession's argument order.
                        _result = new SleepSession(_tmpDisplayDate,_tmpTimeSlept,_tmpGoalAccomplishment,_tmpSleepGoal,_tmpInitialAmplitude,_tmpInitialAmplitudeLevel,_tmpInitialAmplitudeLampLevel,_tmpFinalAmplitude,_tmpFinalAmplitudeLevel,_tmpFinalAmplitudeLampLevel,_tmpStartDelay,_tmpPauseTimer,_tmpRampUpDuration);
                    } else {
                        // No row means no session.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
            // Same as case 0; variant does not affect the result.
            default: {
                final String _sql = "SELECT * FROM sleepSession ORDER BY sleepSession.displayDate LIMIT 1";
                final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
                database.assertNotSuspendingTransaction();
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _columnIndexOfDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "displayDate");
                    final int _columnIndexOfTimeSlept = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSlept");
                    final int _columnIndexOfGoalAccomplishment = CursorUtil.getColumnIndexOrThrow(_cursor, "goalAccomplishment");
                    final int _columnIndexOfSleepGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepGoal");
                    final int _columnIndexOfInitialAmplitude = CursorUtil.getColumnIndexOrThrow(_cursor, "initialAmplitude");
                    final int _columnIndexOfInitialAmplitudeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "initialAmplitudeLevel");
                    final int _columnIndexOfInitialAmplitudeLampLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "initialAmplitudeLampLevel");
                    final int _columnIndexOfFinalAmplitude = CursorUtil.getColumnIndexOrThrow(_cursor, "finalAmplitude");
                    final int _columnIndexOfFinalAmplitudeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "finalAmplitudeLevel");
                    final int _columnIndexOfFinalAmplitudeLampLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "finalAmplitudeLampLevel");
                    final int _columnIndexOfStartDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "startDelay");
                    final int _columnIndexOfPauseTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseTimer");
                    final int _columnIndexOfRampUpDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "rampUpDuration");
                    final SleepSession _result;
                    // Only the first row, the one with the smallest displayDate, is mapped.
                    if (_cursor.moveToFirst()) {
                        final String _tmpDisplayDate;
                        if (_cursor.isNull(_columnIndexOfDisplayDate)) {
                            _tmpDisplayDate = null;
                        } else {
                            _tmpDisplayDate = _cursor.getString(_columnIndexOfDisplayDate);
                        }
                        final String _tmpTimeSlept;
                        if (_cursor.isNull(_columnIndexOfTimeSlept)) {
                            _tmpTimeSlept = null;
                        } else {
                            _tmpTimeSlept = _cursor.getString(_columnIndexOfTimeSlept);
                        }
                        final float _tmpGoalAccomplishment;
                        _tmpGoalAccomplishment = _cursor.getFloat(_columnIndexOfGoalAccomplishment);
                        final String _tmpSleepGoal;
                        if (_cursor.isNull(_columnIndexOfSleepGoal)) {
                            _tmpSleepGoal = null;
                        } else {
                            _tmpSleepGoal = _cursor.getString(_columnIndexOfSleepGoal);
                        }
                        final float _tmpInitialAmplitude;
                        _tmpInitialAmplitude = _cursor.getFloat(_columnIndexOfInitialAmplitude);
                        final int _tmpInitialAmplitudeLevel;
                        _tmpInitialAmplitudeLevel = _cursor.getInt(_columnIndexOfInitialAmplitudeLevel);
                        final int _tmpInitialAmplitudeLampLevel;
                        _tmpInitialAmplitudeLampLevel = _cursor.getInt(_columnIndexOfInitialAmplitudeLampLevel);
                        final Float _tmpFinalAmplitude;
                        if (_cursor.isNull(_columnIndexOfFinalAmplitude)) {
                            _tmpFinalAmplitude = null;
                        } else {
                            _tmpFinalAmplitude = _cursor.getFloat(_columnIndexOfFinalAmplitude);
                        }
                        final Integer _tmpFinalAmplitudeLevel;
                        if (_cursor.isNull(_columnIndexOfFinalAmplitudeLevel)) {
                            _tmpFinalAmplitudeLevel = null;
                        } else {
                            _tmpFinalAmplitudeLevel = _cursor.getInt(_columnIndexOfFinalAmplitudeLevel);
                        }
                        final Integer _tmpFinalAmplitudeLampLevel;
                        if (_cursor.isNull(_columnIndexOfFinalAmplitudeLampLevel)) {
                            _tmpFinalAmplitudeLampLevel = null;
                        } else {
                            _tmpFinalAmplitudeLampLevel = _cursor.getInt(_columnIndexOfFinalAmplitudeLampLevel);
                        }
                        final String _tmpStartDelay;
                        if (_cursor.isNull(_columnIndexOfStartDelay)) {
                            _tmpStartDelay = null;
                        } else {
                            _tmpStartDelay = _cursor.getString(_columnIndexOfStartDelay);
                        }
                        final String _tmpPauseTimer;
                        if (_cursor.isNull(_columnIndexOfPauseTimer)) {
                            _tmpPauseTimer = null;
                        } else {
                            _tmpPauseTimer = _cursor.getString(_columnIndexOfPauseTimer);
                        }
                        final String _tmpRampUpDuration;
                        if (_cursor.isNull(_columnIndexOfRampUpDuration)) {
                            _tmpRampUpDuration = null;
                        } else {
                            _tmpRampUpDuration = _cursor.getString(_columnIndexOfRampUpDuration);
                        }
                        _result = new SleepSession(_tmpDisplayDate,_tmpTimeSlept,_tmpGoalAccomplishment,_tmpSleepGoal,_tmpInitialAmplitude,_tmpInitialAmplitudeLevel,_tmpInitialAmplitudeLampLevel,_tmpFinalAmplitude,_tmpFinalAmplitudeLevel,_tmpFinalAmplitudeLampLevel,_tmpStartDelay,_tmpPauseTimer,_tmpRampUpDuration);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed and released on every exit path, as in each query method here.
                    _cursor.close();
                    _statement.release();
                }
            }
        }
    }
}
