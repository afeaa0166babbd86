/*
 * Maps the result of a bound badge query into BadgeRecord objects when Room's coroutine executor
 * invokes it. BadgeDao builds one from itself and an already-bound statement, and call() takes the
 * database and converter holder from that dao. The cursor is closed and the statement released in
 * a finally block, so the statement belongs to this callable once it is handed over and is
 * released after the call.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.launch.ModelFactory;
import app.sync.BadgeRecord;

import com.galrario.data.remote.models.achievement.TierType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs a badge query: kind 0 returns the first row as a {@link BadgeRecord} (or null),
 * other kinds return every row as a list.
 */
public final class BadgeQuery implements Callable<Object> {
    /**
     * 0 selects single-row mapping; every other value selects list mapping.
     */
    public final int kind;
    /**
     * Source of the database and converter holder; nothing else is read from it.
     */
    public final BadgeDao dao;
    /**
     * Bound by BadgeDao before construction and released at the end of call().
     */
    public final RoomSQLiteQuery statement;

    public BadgeQuery(BadgeDao dao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // For a query matching two rows, kind 0 returns a BadgeRecord for the first and ignores
        // the second, while kind 1 returns a list of two.
        switch (kind) {
            case 0:
                {
                    BadgeDao badgeDao = this.dao;
                    RoomDatabase __db = badgeDao.database;
                    RoomSQLiteQuery _statement = this.statement;
                    // Serves as the null value for absent string columns in the single-row branch.
                    String str = null;
                    Object result = null;
                    // The cursor is not copied first and the query gets no cancellation signal of
                    // its own here.
                    Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        int _cursorIndexOfBadgeId = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeId");
                        int _cursorIndexOfTier = CursorUtil.getColumnIndexOrThrow(_cursor, "tier");
                        int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
                        int _cursorIndexOfLevelProgressId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelProgressId");
                        if (_cursor.moveToFirst()) {
                            String _tmpBadgeId = _cursor.isNull(_cursorIndexOfBadgeId) ? str : _cursor.getString(_cursorIndexOfBadgeId);
                            Integer _tmp = _cursor.isNull(_cursorIndexOfTier) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTier));
                            badgeDao.__converters.getClass();
                            // A NULL tier column arrives here as null, not as 0.
                            TierType _tmpTier = ModelFactory.toTierType(_tmp);
                            String _tmpIconId = _cursor.isNull(_cursorIndexOfIconId) ? str : _cursor.getString(_cursorIndexOfIconId);
                            String _tmpLevelProgressId = _cursor.isNull(_cursorIndexOfLevelProgressId) ? str : _cursor.getString(_cursorIndexOfLevelProgressId);
                            result = new BadgeRecord(_tmpBadgeId, _tmpTier, _tmpIconId, _tmpLevelProgressId);
                        }
                        // Returning inside try still runs the finally, so the cursor is closed and
                        // the statement released before the value reaches Room.
                        return result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                }
            default:
                {
                    BadgeDao badgeDao = this.dao;
                    RoomDatabase __db = badgeDao.database;
                    RoomSQLiteQuery _statement = this.statement;
                    Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        int _cursorIndexOfBadgeId = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeId");
                        int _cursorIndexOfTier = CursorUtil.getColumnIndexOrThrow(_cursor, "tier");
                        int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
                        int _cursorIndexOfLevelProgressId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelProgressId");
                        // Presized to the row count; an empty result gives an empty list, never
                        // null.
                        ArrayList arrayList = new ArrayList(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            String _tmpBadgeId = _cursor.isNull(_cursorIndexOfBadgeId) ? null : _cursor.getString(_cursorIndexOfBadgeId);
                            Integer _tmp = _cursor.isNull(_cursorIndexOfTier) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTier));
                            badgeDao.__converters.getClass();
                            TierType _tmpTier = ModelFactory.toTierType(_tmp);
                            String _tmpIconId = _cursor.isNull(_cursorIndexOfIconId) ? null : _cursor.getString(_cursorIndexOfIconId);
                            String _tmpLevelProgressId = _cursor.isNull(_cursorIndexOfLevelProgressId) ? null : _cursor.getString(_cursorIndexOfLevelProgressId);
                            arrayList.add(new BadgeRecord(_tmpBadgeId, _tmpTier, _tmpIconId, _tmpLevelProgressId));
                        }
                        return arrayList;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                }
        }
    }
}
