/*
 * Reads, inserts and clears rows of the badge table through Room, turning each row's badgeId,
 * tier, iconId and levelProgressId columns into a BadgeRecord. Blocking methods query on the
 * caller's thread, while the load methods bind the same SQL and hand it with a mapping callable to
 * CoroutinesRoom. The constructor builds the insertion adapter and delete statement for its
 * variant, and every method then branches on kind, though the two branches of each method differ
 * at most in which callable class they use. The shared state is the database handle, the converter
 * holder, the adapter and the retained delete statement.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import app.launch.ModelFactory;
import app.sync.BadgeRecord;

import com.galrario.data.remote.models.achievement.TierType;

import java.util.ArrayList;

/**
 * Access to the badge table. The two variants (selected by {@code kind}) run the same queries
 * but are wired to different insertion adapters, statements and loaders.
 */
public final class BadgeDao {
    /**
     * Selects the variant: the constructor treats 1 specially and every other value alike, while
     * each method treats 0 specially and every other value alike.
     */
    public final int kind;
    /**
     * The read paths call getClass() on this holder, which throws NullPointerException if it is
     * null, and then convert tiers through the static ModelFactory.toTierType.
     */
    public final ModelFactory __converters;
    /**
     * Database that every query, transaction and callable of this class runs against; BadgeQuery
     * reads it straight from this field.
     */
    public final RoomDatabase database;
    /**
     * Writes a list of badge entities; insertBadges is the only caller here, and it wraps each use
     * in a transaction.
     */
    public final EntityInsertionAdapter insertionAdapter;
    /**
     * Compiled statement behind deleteAll, acquired and released on each call rather than built
     * anew each time.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * Kind 1 gets inserter 9 and delete statements 27 to 29, any other kind gets inserter 8 and 24
     * to 26; of each trio only the last statement is kept in a field.
     */
    public BadgeDao(RoomDatabase database, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                __converters = new ModelFactory(6);
                this.database = database;
                insertionAdapter = new RoomEntityInserter(this, database, 9);
                new DeleteStatements(database, 27);
                new DeleteStatements(database, 28);
                deleteAllStatement = new DeleteStatements(database, 29);
                return;
            default:
                __converters = new ModelFactory(6);
                this.database = database;
                insertionAdapter = new RoomEntityInserter(this, database, 8);
                new DeleteStatements(database, 24);
                new DeleteStatements(database, 25);
                deleteAllStatement = new DeleteStatements(database, 26);
                return;
        }
    }

    /**
     * Runs the retained delete statement once inside a transaction and returns nothing; the
     * finally block hands the statement back whether or not the delete succeeds, so the next
     * acquire can reuse it.
     */
    public final void deleteAll() {
        switch (kind) {
            case 0:
                {
                    RoomDatabase __db = database;
                    // Throws IllegalStateException when called from a coroutine context inherited
                    // from a suspending Room transaction, where a blocking database call is not
                    // allowed.
                    __db.assertNotSuspendingTransaction();
                    SharedSQLiteStatement statement = deleteAllStatement;
                    // Acquired before the try, so the release in finally always pairs with a
                    // successful acquire.
                    SupportSQLiteStatement _stmt = statement.acquire();
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                    } finally {
                        // endTransaction commits only if setTransactionSuccessful ran; when
                        // executeUpdateDelete throws, the delete is rolled back.
                        __db.endTransaction();
                        statement.release(_stmt);
                    }
                    return;
                }
            default:
                {
                    RoomDatabase __db = database;
                    __db.assertNotSuspendingTransaction();
                    SharedSQLiteStatement statement = deleteAllStatement;
                    SupportSQLiteStatement _stmt = statement.acquire();
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                    } finally {
                        __db.endTransaction();
                        statement.release(_stmt);
                    }
                    return;
                }
        }
    }

    /**
     * Blocking lookup of every badge linked to one level progress. A null id is bound as SQL NULL,
     * and because levelProgressId = NULL is never true in SQL, a null argument yields an empty
     * list rather than the rows whose column is NULL.
     */
    public final ArrayList<BadgeRecord> getBadgesByLevelProgressId(String levelProgressId) {
        switch (kind) {
            case 0:
                {
                    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM badge where levelProgressId = ?", 1);
                    if (levelProgressId == null) {
                        _statement.bindNull(1);
                    } else {
                        _statement.bindString(1, levelProgressId);
                    }
                    RoomDatabase __db = database;
                    // Rejects calls from a coroutine inherited from a suspending Room transaction,
                    // as in deleteAll.
                    __db.assertNotSuspendingTransaction();
                    // Runs without a transaction and without a cancellation signal; the false asks
                    // Room not to copy the cursor into memory first.
                    Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    ArrayList arrayList;
                    try {
                        // Positions are resolved once by name, so SELECT * maps correctly even if
                        // column order changes; a missing column throws IllegalArgumentException
                        // before any row is read.
                        int _cursorIndexOfBadgeId = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeId");
                        int _cursorIndexOfTier = CursorUtil.getColumnIndexOrThrow(_cursor, "tier");
                        int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
                        int _cursorIndexOfLevelProgressId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelProgressId");
                        // Presized to the row count: 3 matching badges allocate 3 slots, and no
                        // match gives an empty list, never null.
                        arrayList = new ArrayList(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            String _tmpBadgeId = _cursor.isNull(_cursorIndexOfBadgeId) ? null : _cursor.getString(_cursorIndexOfBadgeId);
                            // The tier is read as an int only when the column is non-null, so a
                            // NULL tier reaches toTierType as null instead of 0.
                            Integer _tmp = _cursor.isNull(_cursorIndexOfTier) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTier));
                            // Throws NullPointerException here if __converters is null, before the
                            // static conversion runs.
                            this.__converters.getClass();
                            TierType _tmpTier = ModelFactory.toTierType(_tmp);
                            String _tmpIconId = _cursor.isNull(_cursorIndexOfIconId) ? null : _cursor.getString(_cursorIndexOfIconId);
                            String _tmpLevelProgressId = _cursor.isNull(_cursorIndexOfLevelProgressId) ? null : _cursor.getString(_cursorIndexOfLevelProgressId);
                            arrayList.add(new BadgeRecord(_tmpBadgeId, _tmpTier, _tmpIconId, _tmpLevelProgressId));
                        }
                    } finally {
                        // The cursor is closed and the pooled query released even when mapping
                        // throws partway through.
                        _cursor.close();
                        _statement.release();
                    }
                    return arrayList;
                }
            default:
                {
                    // Same query, binding and row mapping as the kind 0 branch.
                    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM badge where levelProgressId = ?", 1);
                    if (levelProgressId == null) {
                        _statement.bindNull(1);
                    } else {
                        _statement.bindString(1, levelProgressId);
                    }
                    RoomDatabase __db = database;
                    __db.assertNotSuspendingTransaction();
                    Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    ArrayList arrayList;
                    try {
                        int _cursorIndexOfBadgeId = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeId");
                        int _cursorIndexOfTier = CursorUtil.getColumnIndexOrThrow(_cursor, "tier");
                        int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
                        int _cursorIndexOfLevelProgressId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelProgressId");
                        arrayList = new ArrayList(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            String _tmpBadgeId = _cursor.isNull(_cursorIndexOfBadgeId) ? null : _cursor.getString(_cursorIndexOfBadgeId);
                            Integer _tmp = _cursor.isNull(_cursorIndexOfTier) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTier));
                            this.__converters.getClass();
                            TierType _tmpTier = ModelFactory.toTierType(_tmp);
                            String _tmpIconId = _cursor.isNull(_cursorIndexOfIconId) ? null : _cursor.getString(_cursorIndexOfIconId);
                            String _tmpLevelProgressId = _cursor.isNull(_cursorIndexOfLevelProgressId) ? null : _cursor.getString(_cursorIndexOfLevelProgressId);
                            arrayList.add(new BadgeRecord(_tmpBadgeId, _tmpTier, _tmpIconId, _tmpLevelProgressId));
                        }
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                    return arrayList;
                }
        }
    }

    /**
     * Blocking lookup of one badge by id; returns null when no row matches, and if several rows
     * share the id only the first the cursor yields is mapped.
     */
    public final BadgeRecord getBadgeById(String badgeId) {
        switch (kind) {
            case 0:
                {
                    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM badge where badgeId = ?", 1);
                    // Unlike the levelProgressId lookups, this binds the id with no null branch.
                    _statement.bindString(1, badgeId);
                    RoomDatabase __db = database;
                    __db.assertNotSuspendingTransaction();
                    BadgeRecord _result = null;
                    Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        int _cursorIndexOfBadgeId = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeId");
                        int _cursorIndexOfTier = CursorUtil.getColumnIndexOrThrow(_cursor, "tier");
                        int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
                        int _cursorIndexOfLevelProgressId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelProgressId");
                        // moveToFirst is false on an empty result, which leaves _result null for
                        // the caller.
                        if (_cursor.moveToFirst()) {
                            String _tmpBadgeId = _cursor.isNull(_cursorIndexOfBadgeId) ? null : _cursor.getString(_cursorIndexOfBadgeId);
                            Integer _tmp = _cursor.isNull(_cursorIndexOfTier) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTier));
                            this.__converters.getClass();
                            TierType _tmpTier = ModelFactory.toTierType(_tmp);
                            String _tmpIconId = _cursor.isNull(_cursorIndexOfIconId) ? null : _cursor.getString(_cursorIndexOfIconId);
                            String _tmpLevelProgressId = _cursor.isNull(_cursorIndexOfLevelProgressId) ? null : _cursor.getString(_cursorIndexOfLevelProgressId);
                            _result = new BadgeRecord(_tmpBadgeId, _tmpTier, _tmpIconId, _tmpLevelProgressId);
                        }
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                    return _result;
                }
            default:
                {
                    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM badge where badgeId = ?", 1);
                    _statement.bindString(1, badgeId);
                    RoomDatabase __db = database;
                    __db.assertNotSuspendingTransaction();
                    BadgeRecord _result = null;
                    Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        int _cursorIndexOfBadgeId = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeId");
                        int _cursorIndexOfTier = CursorUtil.getColumnIndexOrThrow(_cursor, "tier");
                        int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
                        int _cursorIndexOfLevelProgressId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelProgressId");
                        if (_cursor.moveToFirst()) {
                            String _tmpBadgeId = _cursor.isNull(_cursorIndexOfBadgeId) ? null : _cursor.getString(_cursorIndexOfBadgeId);
                            Integer _tmp = _cursor.isNull(_cursorIndexOfTier) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTier));
                            this.__converters.getClass();
                            TierType _tmpTier = ModelFactory.toTierType(_tmp);
                            String _tmpIconId = _cursor.isNull(_cursorIndexOfIconId) ? null : _cursor.getString(_cursorIndexOfIconId);
                            String _tmpLevelProgressId = _cursor.isNull(_cursorIndexOfLevelProgressId) ? null : _cursor.getString(_cursorIndexOfLevelProgressId);
                            _result = new BadgeRecord(_tmpBadgeId, _tmpTier, _tmpIconId, _tmpLevelProgressId);
                        }
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                    return _result;
                }
        }
    }

    /**
     * Suspending counterpart of getBadgesByLevelProgressId: CoroutinesRoom.execute runs the
     * callable off the caller's thread and resumes the continuation with its result. The Object
     * return is either that result or Kotlin's suspension marker.
     */
    public final Object loadBadgesByLevelProgressId(String levelProgressId, kotlin.coroutines.Continuation<? super java.util.List<BadgeRecord>> continuation) {
        switch (kind) {
            case 0:
                {
                    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM badge where levelProgressId = ?", 1);
                    // Null handling matches the blocking version, so a null id ends with an empty
                    // result.
                    if (levelProgressId == null) {
                        _statement.bindNull(1);
                    } else {
                        _statement.bindString(1, levelProgressId);
                    }
                    // Passed to CoroutinesRoom so the query can be tied to cancellation of the
                    // calling coroutine.
                    CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
                    BadgeCallable loader = new BadgeCallable(this, _statement, 1);
                    return CoroutinesRoom.execute(database, false, _cancellationSignal, loader, (kotlin.coroutines.Continuation) continuation);
                }
            default:
                {
                    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM badge where levelProgressId = ?", 1);
                    if (levelProgressId == null) {
                        _statement.bindNull(1);
                    } else {
                        _statement.bindString(1, levelProgressId);
                    }
                    CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
                    // BadgeQuery kind 1 maps every row into a list and releases the statement when
                    // it finishes, so this method must not touch _statement after the hand-off.
                    BadgeQuery badgeQuery = new BadgeQuery(this, _statement, 1);
                    return CoroutinesRoom.execute(database, false, _cancellationSignal, badgeQuery, (kotlin.coroutines.Continuation) continuation);
                }
        }
    }

    /**
     * Suspending single-badge lookup; the continuation receives a BadgeRecord or null, as
     * CoroutinesRoom delivers it.
     */
    public final Object loadBadgeById(String badgeId, kotlin.coroutines.Continuation<? super BadgeRecord> continuation) {
        switch (kind) {
            case 0:
                {
                    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM badge where badgeId = ?", 1);
                    _statement.bindString(1, badgeId);
                    CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
                    return CoroutinesRoom.execute(database, false, _cancellationSignal, new BadgeCallable(this, _statement, 0), (kotlin.coroutines.Continuation) continuation);
                }
            default:
                {
                    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM badge where badgeId = ?", 1);
                    _statement.bindString(1, badgeId);
                    CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
                    // BadgeQuery kind 0 maps only the first row and yields null when there is
                    // none.
                    BadgeQuery badgeQuery = new BadgeQuery(this, _statement, 0);
                    return CoroutinesRoom.execute(database, false, _cancellationSignal, badgeQuery, (kotlin.coroutines.Continuation) continuation);
                }
        }
    }

    /**
     * Inserts the whole list as one transaction: if the adapter throws on any element,
     * setTransactionSuccessful is never reached and endTransaction rolls back the rows already
     * written, so a failed call leaves no partial batch.
     */
    public final void insertBadges(ArrayList badges) {
        switch (kind) {
            case 0:
                {
                    RoomDatabase __db = database;
                    __db.assertNotSuspendingTransaction();
                    __db.beginTransaction();
                    try {
                        insertionAdapter.insert(badges);
                        __db.setTransactionSuccessful();
                    } finally {
                        __db.endTransaction();
                    }
                    return;
                }
            default:
                {
                    RoomDatabase __db = database;
                    __db.assertNotSuspendingTransaction();
                    __db.beginTransaction();
                    try {
                        // Same all-or-nothing insert as the kind 0 branch.
                        insertionAdapter.insert(badges);
                        __db.setTransactionSuccessful();
                    } finally {
                        __db.endTransaction();
                    }
                    return;
                }
        }
    }
}
