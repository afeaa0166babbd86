/*
 * Runs after a BannerDao binds a query: call() takes the dao's database, walks the resulting
 * cursor and converts it into a value Room passes back to the waiting coroutine. The cursor is
 * closed and the statement released in finally, so the statement belongs to this callable once
 * constructed and is used for one execution.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import notification.Notification2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs a banner query: kind 0 returns all rows as notifications, other kinds return the
 * integer in the first column of the first row (or null).
 */
public final class NotificationQuery implements Callable<Object> {
    /**
     * Chooses between row-list mapping and the single-integer read.
     */
    public final int kind;
    public final BannerDao dao;
    /**
     * Bound by the caller before construction; released when call() finishes.
     */
    public final RoomSQLiteQuery statement;

    public NotificationQuery(BannerDao dao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // 0 maps every banner row to a Notification2; any other kind reads a single integer.
        switch (kind) {
            case 0:
                {
                    BannerDao bannerDao = this.dao;
                    String str = null;
                    RoomDatabase __db = bannerDao.database;
                    Cursor _cursor = DBUtil.query(__db, this.statement, false, null);
                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                        int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                        // Presized to the row count; an empty result gives an empty list rather
                        // than null.
                        ArrayList arrayList = new ArrayList(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            // The id is read with getLong and no null check, while title, message
                            // and timestamp become null when their columns are NULL.
                            arrayList.add(new Notification2(_cursor.getLong(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfTitle) ? str : _cursor.getString(_cursorIndexOfTitle), _cursor.isNull(_cursorIndexOfMessage) ? str : _cursor.getString(_cursorIndexOfMessage), _cursor.isNull(_cursorIndexOfTimestamp) ? str : _cursor.getString(_cursorIndexOfTimestamp)));
                        }
                        return arrayList;
                    } finally {
                        _cursor.close();
                        this.statement.release();
                    }
                }
            default:
                {
                    BannerDao bannerDao = this.dao;
                    // Returned when the result has no rows or its first value is NULL.
                    Integer num = null;
                    RoomDatabase __db = bannerDao.database;
                    Cursor _cursor = DBUtil.query(__db, this.statement, false, null);
                    try {
                        // The value is read by position, so the query's first selected column is
                        // the one returned: a first row holding 7 gives Integer 7, an empty result
                        // gives null.
                        return _cursor.moveToFirst() && !_cursor.isNull(0) ? Integer.valueOf(_cursor.getInt(0)) : num;
                    } finally {
                        _cursor.close();
                        this.statement.release();
                    }
                }
        }
    }
}
