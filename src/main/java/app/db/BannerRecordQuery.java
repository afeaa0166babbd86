/*
 * Runs one pooled Room query against the DAO's database when call() is invoked, and maps the
 * cursor by kind: 0 builds a list of Notification2 rows, any other value reads a single integer.
 * The cursor is closed and the query released in finally, so each instance serves one call.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import notification.Notification2;

public final class BannerRecordQuery implements Callable {
    public final int kind;
    public final BannerDao dao;
    public final RoomSQLiteQuery query;

    public BannerRecordQuery(BannerDao dao, RoomSQLiteQuery query, int kind2) {
        this.kind = kind2;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                RoomDatabase database = dao.database;
                RoomSQLiteQuery roomSQLiteQuery = this.query;
                Cursor query = DBUtil.query(database, roomSQLiteQuery, false, null);
                try {
                    // Indexes are resolved by name once before the loop; CursorUtil fails if a
                    // column is absent.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "message");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "timestamp");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // id is read as a primitive long with no NULL check, unlike the three text
                        // columns.
                        long j = query.getLong(columnIndexOrThrow);
                        String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        arrayList.add(new Notification2(j, string, string2, query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed before the query returns to Room's pool; this runs on
                    // return or exception.
                    query.close();
                    roomSQLiteQuery.release();
                }
            default:
                RoomDatabase database2 = dao.database;
                RoomSQLiteQuery roomSQLiteQuery2 = this.query;
                Integer valueOf = null;
                Cursor query2 = DBUtil.query(database2, roomSQLiteQuery2, false, null);
                try {
                    // For SELECT COUNT(*) over 4 rows this yields Integer 4; no row or a NULL in
                    // column 0 yields null.
                    return query2.moveToFirst() && !query2.isNull(0) ? Integer.valueOf(query2.getInt(0)) : valueOf;
                } finally {
                    query2.close();
                    roomSQLiteQuery2.release();
                }
        }
    }
}
