/*
 * Runs a Room query over the requirementProgress columns and maps every cursor row into a
 * RequirementProgressRecord, returning them in an ArrayList in cursor order. The DAO supplies the
 * database and the converter field, and the caller supplies the RoomSQLiteQuery. call both reads
 * and releases that query, so a task should not be called twice.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.sync.RequirementProgressRecord;

import com.galrario.data.remote.models.achievement.RequirementType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RequirementProgressQuery implements Callable {
    public final int variant;
    public final RequirementProgressDao dao;
    public final RoomSQLiteQuery roomQuery;

    public RequirementProgressQuery(RequirementProgressDao dao, RoomSQLiteQuery roomQuery, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.roomQuery = roomQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Any nonzero variant takes this branch; zero takes the branch below, which maps the same
        // twelve columns in the same way.
        if (this.variant != 0) {
            RequirementProgressDao requirementProgressDao = this.dao;
            RoomSQLiteQuery roomSQLiteQuery = this.roomQuery;
            RoomDatabase roomDatabase = requirementProgressDao.__db;
            // The false argument tells DBUtil not to copy the cursor first, and null passes no
            // cancellation signal, so rows are read from the live cursor that finally closes.
            Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
            try {
                // Indexes are resolved by name once, before the loop, so the query may select the
                // columns in any order. Each of these twelve must be present, or
                // getColumnIndexOrThrow throws before any row is read.
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "localRequirementProgressId");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "remoteRequirementProgressId");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "type");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "completedDate");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "description");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "completedTitle");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "completedSubtitle");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "completedDescription");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "badgeId");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "isSeen");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "levelProgressId");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "completionOrder");
                // getCount sizes the list up front; an empty result yields an empty list, not
                // null.
                ArrayList arrayList = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    int localId = query.getInt(columnIndexOrThrow);
                    String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                    int typeOrdinal = query.getInt(columnIndexOrThrow3);
                    // This call only dereferences the converter field, so a null converter fails
                    // here with a NullPointerException; the conversion itself is done inline on
                    // the next line.
                    requirementProgressDao.__requirementTypeConverters.getClass();
                    // The stored integer is an enum ordinal: a stored 2 maps to
                    // RequirementType.values()[2], and a value outside 0 to values().length - 1
                    // throws ArrayIndexOutOfBoundsException. Reordering the enum constants
                    // therefore changes how existing rows decode.
                    RequirementType requirementType = RequirementType.values()[typeOrdinal];
                    String string2 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                    String string3 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                    String string4 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                    String string5 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                    String string6 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                    String string7 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                    // isSeen keeps three states: SQL NULL stays null, 0 becomes false, and any
                    // other integer, such as 1 or 5, becomes true.
                    Integer valueOf = query.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow10));
                    // Arguments follow the record constructor's order. levelProgressId is read as
                    // text, and completionOrder stays a nullable Integer, so a NULL does not turn
                    // into 0.
                    arrayList.add(new RequirementProgressRecord(localId, string, requirementType, string2, string3, string4, string5, string6, string7, valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0), query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11), query.isNull(columnIndexOrThrow12) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow12))));
                }
                return arrayList;
            } finally {
                // The cursor is closed and the query released even when mapping throws. Release
                // hands the RoomSQLiteQuery back to Room's shared pool, so it must not be used
                // afterwards.
                query.close();
                roomSQLiteQuery.release();
            }
        }
        // The variant 0 path has the same column list, conversions and cleanup as the branch
        // above, so a change to either mapping must be mirrored here.
        RequirementProgressDao requirementProgressDao2 = this.dao;
        RoomSQLiteQuery roomSQLiteQuery2 = this.roomQuery;
        RoomDatabase roomDatabase2 = requirementProgressDao2.__db;
        Cursor query2 = DBUtil.query(roomDatabase2, roomSQLiteQuery2, false, null);
        try {
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query2, "localRequirementProgressId");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query2, "remoteRequirementProgressId");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query2, "type");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query2, "completedDate");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query2, "description");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query2, "completedTitle");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query2, "completedSubtitle");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query2, "completedDescription");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query2, "badgeId");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query2, "isSeen");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query2, "levelProgressId");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query2, "completionOrder");
            ArrayList arrayList2 = new ArrayList(query2.getCount());
            while (query2.moveToNext()) {
                int localId = query2.getInt(columnIndexOrThrow13);
                String string8 = query2.isNull(columnIndexOrThrow14) ? null : query2.getString(columnIndexOrThrow14);
                int typeOrdinal = query2.getInt(columnIndexOrThrow15);
                requirementProgressDao2.__requirementTypeConverters.getClass();
                // This is the same ordinal lookup as above, and a stored ordinal past the last
                // constant throws here too.
                RequirementType requirementType2 = RequirementType.values()[typeOrdinal];
                String string9 = query2.isNull(columnIndexOrThrow16) ? null : query2.getString(columnIndexOrThrow16);
                String string10 = query2.isNull(columnIndexOrThrow17) ? null : query2.getString(columnIndexOrThrow17);
                String string11 = query2.isNull(columnIndexOrThrow18) ? null : query2.getString(columnIndexOrThrow18);
                String string12 = query2.isNull(columnIndexOrThrow19) ? null : query2.getString(columnIndexOrThrow19);
                String string13 = query2.isNull(columnIndexOrThrow20) ? null : query2.getString(columnIndexOrThrow20);
                String string14 = query2.isNull(columnIndexOrThrow21) ? null : query2.getString(columnIndexOrThrow21);
                Integer valueOf2 = query2.isNull(columnIndexOrThrow22) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow22));
                arrayList2.add(new RequirementProgressRecord(localId, string8, requirementType2, string9, string10, string11, string12, string13, string14, valueOf2 == null ? null : Boolean.valueOf(valueOf2.intValue() != 0), query2.isNull(columnIndexOrThrow23) ? null : query2.getString(columnIndexOrThrow23), query2.isNull(columnIndexOrThrow24) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow24))));
            }
            return arrayList2;
        } finally {
            query2.close();
            roomSQLiteQuery2.release();
        }
    }
}
