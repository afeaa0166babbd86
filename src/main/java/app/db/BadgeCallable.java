/*
 * Runs a prepared Room query against the DAO's database when call is invoked. It maps each row's
 * badgeId, tier, iconId and levelProgressId into a BadgeRecord. The result is returned as Object
 * so that one Callable type can carry either a single record or a list. The caller supplies the
 * query already bound, the DAO supplies the database and converters, and call releases the query
 * once it finishes.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.launch.ModelFactory;
import app.sync.BadgeRecord;

import com.galrario.data.remote.models.achievement.TierType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class BadgeCallable implements Callable<Object> {
    public final int variant;
    public final BadgeDao dao;
    /**
     * A pooled Room query that call releases in finally. An instance therefore serves one call,
     * since a second call would run a query already returned to the pool.
     */
    public final RoomSQLiteQuery statement;

    // Variant 0 reads a single badge, any other variant reads the full list.
    public BadgeCallable(BadgeDao badgeDao, RoomSQLiteQuery roomSQLiteQuery, int variant) {
        this.variant = variant;
        this.dao = badgeDao;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ArrayList arrayList;
        BadgeRecord badgeRecord = null;
        switch (this.variant) {
            case 0:
                Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "badgeId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "tier");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "iconId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "levelProgressId");
                    // Only the first row is read. With no rows, badgeRecord stays null and null is
                    // returned, so callers must treat null as a missing badge.
                    if (cursor.moveToFirst()) {
                        String badgeId = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                        BadgeDao badgeDao = this.dao;
                        // tier is kept as a nullable Integer, so a NULL column reaches toTierType
                        // as null rather than as 0.
                        Integer tier = cursor.isNull(columnIndexOrThrow2) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow2));
                        badgeDao.__converters.getClass();
                        TierType tierType = ModelFactory.toTierType(tier);
                        String iconId = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                        String levelProgressId = null;
                        if (!cursor.isNull(columnIndexOrThrow4)) {
                            levelProgressId = cursor.getString(columnIndexOrThrow4);
                        }
                        badgeRecord = new BadgeRecord(badgeId, tierType, iconId, levelProgressId);
                    }
                    return badgeRecord;
                } finally {
                    // The cursor is closed and the query released whether mapping succeeds or
                    // throws.
                    cursor.close();
                    this.statement.release();
                }
            default:
                Cursor listCursor = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(listCursor, "badgeId");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(listCursor, "tier");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(listCursor, "iconId");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(listCursor, "levelProgressId");
                    // Presized to the row count. An empty result returns an empty list, never
                    // null.
                    arrayList = new ArrayList(listCursor.getCount());
                    while (listCursor.moveToNext()) {
                        String badgeId = listCursor.isNull(columnIndexOrThrow5) ? null : listCursor.getString(columnIndexOrThrow5);
                        Integer tier = listCursor.isNull(columnIndexOrThrow6) ? null : Integer.valueOf(listCursor.getInt(columnIndexOrThrow6));
                        this.dao.__converters.getClass();
                        TierType tierType = ModelFactory.toTierType(tier);
                        String iconId = listCursor.isNull(columnIndexOrThrow7) ? null : listCursor.getString(columnIndexOrThrow7);
                        String levelProgressId = listCursor.isNull(columnIndexOrThrow8) ? null : listCursor.getString(columnIndexOrThrow8);
                        arrayList.add(new BadgeRecord(badgeId, tierType, iconId, levelProgressId));
                    }
                    return arrayList;
                } finally {
                    listCursor.close();
                    this.statement.release();
                }
        }
    }
}
