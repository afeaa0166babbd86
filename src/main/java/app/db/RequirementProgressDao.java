/*
 * Reads and writes rows of the requirementProgress table through Room as RequirementProgressRecord
 * values. The constructor fixes a variant that decides which helper objects are built, and which
 * query callable the suspending reads hand to CoroutinesRoom.execute. The blocking methods
 * insertAll, deleteAll and getByLevelProgressId run on the calling thread and throw if called
 * inside a suspending transaction. Suspending methods take a Kotlin Continuation and return
 * Object, the usual shape of a suspend function seen from Java: either the result or a suspension
 * marker. Each query binds its arguments into a pooled RoomSQLiteQuery that is released after its
 * cursor closes.
 */
package app.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.launch.ModelFactory;
import app.sync.RequirementProgressRecord;
import com.galrario.data.remote.models.achievement.RequirementType;

import java.util.ArrayList;

/**
 * Each instance shares one RoomDatabase with the callables it creates, which reach it through the
 * __db field.
 */
public final class RequirementProgressDao {
    // Selects which of the two requirementProgress DAOs this instance acts as
    public final int __variant;

    public final ModelFactory __requirementTypeConverters;

    /**
     * The database every method runs against; RequirementProgressCallable reads it directly
     * through its dao reference.
     */
    public final RoomDatabase __db;

    /**
     * Performs the inserts for both insertAll and insertAllInTransaction; the constructor picks
     * which inserter is built.
     */
    public final EntityInsertionAdapter __insertionAdapterOfRequirementProgressRecord;

    /**
     * Shared prepared statement run by deleteAll; pairing acquire with release lets repeated calls
     * reuse one compiled statement.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Variant 1 takes the first branch and any other value takes the default branch. The branches
     * differ only in the numbers passed to RoomEntityInserter and DeleteStatements. __variant is
     * stored first so the suspending methods can branch on it later.
     */
    public RequirementProgressDao(final RoomDatabase __db, int variant) {
        __variant = variant;
        switch (variant) {
            case 1:
                __requirementTypeConverters = new ModelFactory(6);
                this.__db = __db;
                __insertionAdapterOfRequirementProgressRecord = new RoomEntityInserter(this, __db, 15);
                new DeleteStatements(__db, 4);
                new DeleteStatements(__db, 5);
                __preparedStmtOfDeleteAll = new DeleteStatements(__db, 6);
                new DeleteStatements(__db, 7);
                return;
            default:
                __requirementTypeConverters = new ModelFactory(6);
                this.__db = __db;
                __insertionAdapterOfRequirementProgressRecord = new RoomEntityInserter(this, __db, 14);
                new DeleteStatements(__db, 0);
                new DeleteStatements(__db, 1);
                __preparedStmtOfDeleteAll = new DeleteStatements(__db, 2);
                new DeleteStatements(__db, 3);
                return;
        }
    }

    /**
     * Runs the batch insert through CoroutinesRoom inside a transaction (the true flag). Either
     * every record is written or, if one insert throws, none are; on success the continuation
     * resumes with Unit.
     */
    public Object insertAllInTransaction(final ArrayList<RequirementProgressRecord> records,
            final kotlin.coroutines.Continuation continuation) {
        switch (__variant) {
            case 0:
                return CoroutinesRoom.execute(__db, true, () -> { __insertionAdapterOfRequirementProgressRecord.insert(records); return kotlin.Unit.INSTANCE; }, continuation);
            default:
                return CoroutinesRoom.execute(__db, true, () -> { __insertionAdapterOfRequirementProgressRecord.insert(records); return kotlin.Unit.INSTANCE; }, continuation);
        }
    }

    /**
     * Marks every record whose remote id is in the list as seen, in one write transaction.
     */
    public Object markSeen(final java.util.List<String> remoteRequirementProgressIds,
            final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // The id list goes to RoomCallable together with a branch number, 14 or 15 depending on
        // the variant; the true flag runs it inside a transaction.
        switch (__variant) {
            case 0:
                return CoroutinesRoom.execute(__db, true, new RoomCallable(this, remoteRequirementProgressIds, 14), continuation);
            default:
                return CoroutinesRoom.execute(__db, true, new RoomCallable(this, remoteRequirementProgressIds, 15), continuation);
        }
    }

    /**
     * Blocking counterpart of insertAllInTransaction. If insert throws, setTransactionSuccessful
     * is skipped and endTransaction rolls back every row of the batch.
     */
    public void insertAll(final ArrayList<RequirementProgressRecord> records) {
        // Throws if called from inside a suspending Room transaction, where a blocking call is not
        // allowed.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfRequirementProgressRecord.insert(records);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction opens and released in finally, so the shared statement
        // goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // The affected-row count it returns is discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Blocking read of all rows for one level; returns an empty list when none match. A null id
     * binds SQL NULL, and since levelProgressId = NULL is never true in SQL, it also gives an
     * empty list rather than the rows whose levelProgressId is null.
     */
    public ArrayList<RequirementProgressRecord> getByLevelProgressId(final String levelProgressId) {
        final String _sql = "SELECT * FROM requirementProgress WHERE levelProgressId = ?";
        // The 1 is the number of ? placeholders; the statement comes from Room's pool and is
        // released in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (levelProgressId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, levelProgressId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Uses the same by-name column lookup and row mapping as RequirementProgressCallable,
            // so a column added to the table must be mapped in both places to reach the record.
            final int _cursorIndexOfLocalRequirementProgressId = CursorUtil.getColumnIndexOrThrow(_cursor, "localRequirementProgressId");
            final int _cursorIndexOfRemoteRequirementProgressId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteRequirementProgressId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCompletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "completedDate");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfCompletedTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "completedTitle");
            final int _cursorIndexOfCompletedSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "completedSubtitle");
            final int _cursorIndexOfCompletedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "completedDescription");
            final int _cursorIndexOfBadgeId = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeId");
            final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
            final int _cursorIndexOfLevelProgressId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelProgressId");
            final int _cursorIndexOfCompletionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "completionOrder");
            final ArrayList<RequirementProgressRecord> _result = new ArrayList<RequirementProgressRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final int _tmpLocalRequirementProgressId;
                _tmpLocalRequirementProgressId = _cursor.getInt(_cursorIndexOfLocalRequirementProgressId);
                final String _tmpRemoteRequirementProgressId;
                if (_cursor.isNull(_cursorIndexOfRemoteRequirementProgressId)) {
                    _tmpRemoteRequirementProgressId = null;
                } else {
                    _tmpRemoteRequirementProgressId = _cursor.getString(_cursorIndexOfRemoteRequirementProgressId);
                }
                final RequirementType _tmpType;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfType);
                // A stored value past the last RequirementType constant throws
                // ArrayIndexOutOfBoundsException here, ending the read.
                _tmpType = RequirementType.values()[_tmp];
                final String _tmpCompletedDate;
                if (_cursor.isNull(_cursorIndexOfCompletedDate)) {
                    _tmpCompletedDate = null;
                } else {
                    _tmpCompletedDate = _cursor.getString(_cursorIndexOfCompletedDate);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpCompletedTitle;
                if (_cursor.isNull(_cursorIndexOfCompletedTitle)) {
                    _tmpCompletedTitle = null;
                } else {
                    _tmpCompletedTitle = _cursor.getString(_cursorIndexOfCompletedTitle);
                }
                final String _tmpCompletedSubtitle;
                if (_cursor.isNull(_cursorIndexOfCompletedSubtitle)) {
                    _tmpCompletedSubtitle = null;
                } else {
                    _tmpCompletedSubtitle = _cursor.getString(_cursorIndexOfCompletedSubtitle);
                }
                final String _tmpCompletedDescription;
                if (_cursor.isNull(_cursorIndexOfCompletedDescription)) {
                    _tmpCompletedDescription = null;
                } else {
                    _tmpCompletedDescription = _cursor.getString(_cursorIndexOfCompletedDescription);
                }
                final String _tmpBadgeId;
                if (_cursor.isNull(_cursorIndexOfBadgeId)) {
                    _tmpBadgeId = null;
                } else {
                    _tmpBadgeId = _cursor.getString(_cursorIndexOfBadgeId);
                }
                final Boolean _tmpIsSeen;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIsSeen)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsSeen);
                }
                // NULL stays null, 0 becomes false, and any non-zero value becomes true.
                _tmpIsSeen = _tmp_1 == null ? null : _tmp_1 != 0;
                final String _tmpLevelProgressId;
                if (_cursor.isNull(_cursorIndexOfLevelProgressId)) {
                    _tmpLevelProgressId = null;
                } else {
                    _tmpLevelProgressId = _cursor.getString(_cursorIndexOfLevelProgressId);
                }
                final Integer _tmpCompletionOrder;
                if (_cursor.isNull(_cursorIndexOfCompletionOrder)) {
                    _tmpCompletionOrder = null;
                } else {
                    _tmpCompletionOrder = _cursor.getInt(_cursorIndexOfCompletionOrder);
                }
                final RequirementProgressRecord _item = new RequirementProgressRecord(_tmpLocalRequirementProgressId,_tmpRemoteRequirementProgressId,_tmpType,_tmpCompletedDate,_tmpDescription,_tmpCompletedTitle,_tmpCompletedSubtitle,_tmpCompletedDescription,_tmpBadgeId,_tmpIsSeen,_tmpLevelProgressId,_tmpCompletionOrder);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Suspending form of getByLevelProgressId. Binding happens now on the caller's thread, and the
     * query runs later through CoroutinesRoom outside a transaction (the false flag). The
     * cancellation signal lets cancelling the coroutine abort the query. Variant 0 hands the bound
     * statement to RequirementProgressQuery; any other variant hands it to
     * RequirementProgressCallable with selector 1, which reaches that class's default branch.
     */
    public Object getByLevelProgressIdSuspend(final String levelProgressId,
            final kotlin.coroutines.Continuation<? super java.util.List<RequirementProgressRecord>> continuation) {
        final String _sql = "SELECT * FROM requirementProgress WHERE levelProgressId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (levelProgressId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, levelProgressId);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        switch (__variant) {
            case 0:
                return CoroutinesRoom.execute(__db, false, _cancellationSignal, new RequirementProgressQuery(this, _statement, 1), continuation);
            default:
                return CoroutinesRoom.execute(__db, false, _cancellationSignal, new RequirementProgressCallable(this, _statement, 1), continuation);
        }
    }

    /**
     * Finds rows whose levelProgressId is in the list and whose isSeen is stored as 0; rows with
     * isSeen NULL or non-zero are left out. For example, three ids build "IN (?,?,?) AND ...",
     * with the ids bound to arguments 1, 2 and 3 in list order.
     */
    public Object getUnseenByIds(final ArrayList<String> levelProgressIds,
            final kotlin.coroutines.Continuation<? super java.util.List<RequirementProgressRecord>> continuation) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM requirementProgress WHERE levelProgressId IN (");
        final int _inputSize = levelProgressIds.size();
        // Appends one placeholder per list element, comma separated, so the SQL text changes with
        // the list size.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND isSeen IS NOT NULL AND isSeen = 0");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the number of ids; the leading 0 means no other arguments are
        // bound.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : levelProgressIds) {
            // A null element binds NULL, which never matches in an IN list, so it adds no rows.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        switch (__variant) {
            case 0:
                return CoroutinesRoom.execute(__db, false, _cancellationSignal, new RequirementProgressQuery(this, _statement, 0), continuation);
            default:
                // Selector 0 sends the callable into its first branch.
                return CoroutinesRoom.execute(__db, false, _cancellationSignal, new RequirementProgressCallable(this, _statement, 0), continuation);
        }
    }
}
